/*
 * Hosts the game. It builds a full-screen, untitled window whose FrameLayout stacks the Screen
 * surface under a bottom-centred ad banner, and ties the banner to the activity lifecycle. The
 * back key is routed by the game state kept in Screen's iSys array, so it can exit, signal Screen
 * through KeyFlag, or return to state 1 depending on where play is.
 */
package cynefen.pzl.slidepzl3;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.co.nobot.libAdMaker.AdMakerListener;
import jp.co.nobot.libAdMaker.libAdMaker;

public class game extends Activity implements AdMakerListener {
	
	private Screen surface;
    private SurfaceView mSvMain;
    private libAdMaker AdMaker;
    private Button button;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The XML layout is set first only so findViewById can find the SurfaceView; the second
        // setContentView then replaces it with the FrameLayout.
        setContentView(R.layout.main);
        
		mSvMain = findViewById( R.id.SurfaceViewMain );
 		surface = new Screen(this, mSvMain);
 		
		FrameLayout layout = new FrameLayout(this);
		
		LinearLayout tlayout = new LinearLayout(this);
        tlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        AdMaker = new libAdMaker(this);
        AdMaker.setAdMakerListener(this);

        AdMaker.siteId = "YOUR_SITE_ID";
        AdMaker.zoneId = "YOUR_ZONE_ID";
        AdMaker.setUrl("http://images.ad-maker.info/apps/YOUR_APP_ID.html");

        tlayout.addView(AdMaker, 480, 75);

        // Added in this order, the ad row is drawn on top of the game surface.
        layout.addView(surface);
        layout.addView(tlayout);

        setContentView(layout);
        
        AdMaker.start();
    }
    
    @Override
	protected void onStop() {
		super.onStop();
	}
    
    public void onDestroy() {
		AdMaker.destroy();
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		// Ads stop on pause and restart on resume, so the banner runs only while the activity is
		// in front; onCreate starts it the first time.
		AdMaker.stop();
	}

	protected void onResume() {
		super.onResume();
		AdMaker.start();
	}
	
	public void onReceiveAdMaker() {
	}

	public void onFailedToReceiveAdMaker(String error) {
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  boolean ret = false; 
		 // For the back key, ret stays false and super is not called, so in states other than 1
		 // the activity stays open.
		 switch(keyCode){
		 case KeyEvent.KEYCODE_BACK:
			 	// iSys[4] holds the current game state, iSys[7] the menu flag
			 	if(surface.iSys[4]==1){
			 		((Activity)surface._app).finish();
			 	}else if(surface.iSys[4]==6){
				 	surface.KeyFlag[21]=1;
			 	}else if(surface.iSys[4]==11){
			 		surface.iSys[7]=0;
				 	surface.iSys[4]=1;
			 	}else if(surface.iSys[4]==20){
			 		surface.iSys[7]=0;
				 	surface.iSys[4]=1;
			 	}
			    break;
		 default:
			    ret = super.onKeyDown(keyCode, event);
			    break;
		 }
		 return ret;
	}
}
