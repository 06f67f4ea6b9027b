/* Stand-in for EpMedia's VideoHandle API (not served; see EpEditor.java): a picture laid over a video, which the stand-in doesn't draw. */
package VideoHandle;

public class EpDraw {
    public EpDraw(String picPath, int x, int y, int width, int height, boolean animation) {
    }
}
