/*
 * Checks how MediaInfo maps the media_type number in its JSON: 0 gives DISPLAY with no script
 * type, 1 gives VIDEO with script type javascript, and a number it does not know, such as 7, gives
 * UNKNOWN.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {

    private static MediaInfo info(int type) throws JSONException {
        return new MediaInfo(new JSONObject().put("media_type", type));
    }

    @Test
    public void mapsMediaTypeAndScriptType() throws JSONException {
        assertEquals(MediaType.DISPLAY, info(0).getMediaType());
        assertNull(info(0).getScriptType());
        assertEquals(MediaType.VIDEO, info(1).getMediaType());
        assertEquals("javascript", info(1).getScriptType());
        assertEquals(MediaType.UNKNOWN, info(7).getMediaType());
    }
}
