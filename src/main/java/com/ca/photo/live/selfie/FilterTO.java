/*
 * Holds one filter tile's data: the preview drawable id, the label background colour, the caption
 * text colour and the caption text.
 */
package com.ca.photo.live.selfie;

public class FilterTO {
    int resID;
    int bottomColor;
    int captionColor;
    String captionText;

    public FilterTO(int resID, int bottomColor, int captionColor, String captionText) {
        this.resID = resID;
        this.bottomColor = bottomColor;
        this.captionColor = captionColor;
        this.captionText = captionText;
    }
}
