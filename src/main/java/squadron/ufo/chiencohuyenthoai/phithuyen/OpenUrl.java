/*
 * An activity whose whole content is a single WebView built in code, which loads the address last
 * stored with Constant.seturlString.
 */
package squadron.ufo.chiencohuyenthoai.phithuyen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of Constant.geturlString() in a WebView. */
public class OpenUrl extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(Constant.geturlString());
	}
}
