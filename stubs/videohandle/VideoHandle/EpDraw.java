/* Stand-in for EpMedia's VideoHandle API (not served; see EpEditor.java): a picture laid over a video. */
package VideoHandle;

public class EpDraw {
    public final String picPath;
    public final int x, y, width, height;
    public final boolean animation;

    public EpDraw(String picPath, int x, int y, int width, int height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
    }
}
