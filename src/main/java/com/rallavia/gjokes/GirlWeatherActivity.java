/*
 * Hosts a local HTML page in a WebView, gives that page the device location, and shows a banner ad
 * below it. onCreate seeds currentLocation from the network provider's last known fix. onResume
 * then starts GPS updates, which overwrite that field through onLocationChanged until onPause
 * stops them. The page's script reads the shared field on demand by calling getLocation through
 * the "GW" bridge. The provider and status callbacks only log, show toasts or open the location
 * settings.
 */
package com.rallavia.gjokes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.apon.android.AponService;
import com.apon.android.ServicePlatform;
import com.vpon.adon.android.AdListener;
import com.vpon.adon.android.AdOnPlatform;
import com.vpon.adon.android.AdView;

import org.json.JSONException;
import org.json.JSONObject;

public class GirlWeatherActivity extends Activity implements LocationListener {
	private RelativeLayout adonContainerView;
	protected LocationManager lm;
	private AponService service;

    protected WebView mWebView=null;
    protected WebSettings mWebSettings=null;
    private Handler mHandler=null;
    protected Location currentLocation=null;
    protected String tag="GW";
    private AdView adView=null;
    private String adOnKey="YOUR_ADON_LICENSE_KEY";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

		if (null != lm) {
			// Only a cached fix is read here, so currentLocation can stay null until the first GPS
			// update arrives after onResume.
			currentLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		
		if (null != currentLocation) {
			Log.d("Adapter", "currentLocation = " + currentLocation.toString());
		} else {
			Log.d("Adapter", "currrentLocation is null !!!!!!");
		}

		mWebView= new WebView(this);
        Util.configWebView(mWebView, this);
        // Exposes this activity's public methods, such as getLocation, to the page's JavaScript
        // under the name "GW"; it is registered before loadUrl so the bridge is present when the
        // page loads.
        mWebView.addJavascriptInterface(this, "GW");

        LinearLayout wbWrapper=(LinearLayout) findViewById(R.id.layout_webview);
        wbWrapper.addView(mWebView);
        mWebView.loadUrl("file:///android_asset/index.html");
        
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.layout_ad);
        adView = new AdView(this);
        if(adView!=null){
            adContainer.addView(adView);
            adContainer.setBackgroundColor(0xffff9f00);
            adView.setLicenseKey(adOnKey, AdOnPlatform.TW, true, true);
            // Shows the ad area when an ad arrives and sets it to GONE when loading fails, so a
            // failed ad takes up no layout space.
            AdListener adListner = new AdListener() {
                public void onRecevieAd(AdView adView){
                    Log.i("AdOn","OnRecevieAd");
                    adContainer.setVisibility(View.VISIBLE);
                }
                public void onFailedToRecevieAd(AdView adView){
                    Log.i("AdOn","OnFailesToRecevieAd");
                    adContainer.setVisibility(View.GONE);
                    }
            };
            adView.setAdListener(adListner);      
            Log.i("AdOn SDK Version",adView.getVersion());
            service = new AponService(this, ServicePlatform.TW, adOnKey);
        }
	}
	// Called from the page's JavaScript through the "GW" interface
	public String getLocation(){
		double latitude;
		double longtitude;
		if(currentLocation==null) return "";
		latitude=currentLocation.getLatitude();
		longtitude=currentLocation.getLongitude();
		JSONObject jLoc= new JSONObject();
		// JSONObject.put throws only for NaN or infinite doubles; the exception is printed and the
		// object built so far is still returned.
		try {
			jLoc.put("latitude", latitude);
			jLoc.put("longtitude", longtitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jLoc.toString();
	}
	@Override
	protected void onResume(){
		super.onResume();
		// A minimum time of 0 and a minimum distance of 0 ask for every update the GPS provider
		// produces; removeUpdates in onPause stops them while the activity is not in front.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		Toast.makeText(this, "\u6309\u4e00\u4e0b\u756b\u9762\u53ef\u4ee5\u66f4\u65b0\u5716\u5662:)", Toast.LENGTH_LONG).show();
	}
	@Override
	protected void onPause()
	{
		lm.removeUpdates(this);  
		super.onPause();  
	}
	@Override
	public void onLocationChanged(Location location) {
		Log.d("Adapter", "onLocationChanged --- ");
		if (null != location) {
			Log.d("Adapter", "location = " + location.toString());
		} else {
			Log.d("Adapter", "location is null !!!!!!");
		}
		
		// A null location replaces the previous fix, and after that getLocation returns an empty
		// string.
		currentLocation = location;
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.v("ListActivity", "Disabled");
        // Each time a provider is disabled, the system location settings screen opens so it can be
        // turned back on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);	
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.v("ListActivity", "Enabled");
		Toast.makeText(this, "GPS Enabled", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Status values other than the three listed cases are ignored.
		switch (status)
		{
		case LocationProvider.OUT_OF_SERVICE:
			Log.v(tag, "Status Changed: Out of Service");
			Toast.makeText(this, "Status Changed: Out of Service",
					Toast.LENGTH_SHORT).show();
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			Log.v(tag, "Status Changed: Temporarily Unavailable");
			Toast.makeText(this, "Status Changed: Temporarily Unavailable",Toast.LENGTH_SHORT).show();
			break;
		case LocationProvider.AVAILABLE:
			Log.v(tag, "Status Changed: Available");
			Toast.makeText(this, "Status Changed: Available",
					Toast.LENGTH_SHORT).show();
			break;

		}
	}
}
