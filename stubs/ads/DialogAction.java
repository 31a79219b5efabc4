// Stand-in for the Google Mobile Ads debug dialog's button action.
package ads;

public interface DialogAction {
    void perform();
}
