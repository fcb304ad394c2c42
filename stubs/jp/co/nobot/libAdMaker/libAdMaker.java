// Stand-in for the AdMaker ad SDK: a blank view that reaches no network and so reports no ad.
package jp.co.nobot.libAdMaker;

import android.content.Context;
import android.view.View;

public class libAdMaker extends View {
	public String siteId, zoneId;
	private AdMakerListener listener;

	public libAdMaker(Context context) {
		super(context);
	}

	public void setAdMakerListener(AdMakerListener listener) {
		this.listener = listener;
	}

	public void setUrl(String url) {
	}

	public void start() {
		// Always fails at once; the real view requests ads.
		listener.onFailedToReceiveAdMaker("no ad");
	}

	public void stop() {
	}

	public void destroy() {
	}
}
