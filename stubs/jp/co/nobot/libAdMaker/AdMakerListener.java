// Stand-in for the AdMaker ad SDK's listener.
package jp.co.nobot.libAdMaker;

public interface AdMakerListener {
	void onReceiveAdMaker();

	void onFailedToReceiveAdMaker(String error);
}
