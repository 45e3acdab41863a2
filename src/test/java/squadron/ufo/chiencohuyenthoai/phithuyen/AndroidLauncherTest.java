package squadron.ufo.chiencohuyenthoai.phithuyen;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void start() throws Exception {
		AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertEquals("launching", AndroidLauncher.tracker.hits.get(0).get("action"));
	}
}
