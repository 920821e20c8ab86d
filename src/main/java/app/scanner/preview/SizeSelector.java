package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import app.scanner.Dimension;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SizeSelector {
    public static final String TAG = SizeSelector.class.getSimpleName();

    /**
     * 方框选择
     */
    public abstract Rect getFramingRect(Dimension previewSize, Dimension viewfinderSize);

    /**
     * Returns the best preview size for this selector, given a list
     * of available sizes and the size of the viewfinder.
     *
     * @param supportedPreviewSizes the available preview sizes.
     * @param viewfinderSize the size of the viewfinder.
     * @return the selected preview size.
     */
    public Dimension getBestPreviewSize(List<Dimension> supportedPreviewSizes,
                                               Dimension viewfinderSize) {
        // Sorts the caller's list in place, so the caller sees the new order too. An empty list
        // makes the get(0) below throw IndexOutOfBoundsException.
        List<Dimension> sortedSizes = sortBySize(supportedPreviewSizes, viewfinderSize);

        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + sortedSizes);


        // Select the best one, the first in the list.
        return sortedSizes.get(0);
    }

    /**
     * Scores a size with respect to how well it fulfils the desired size.
     * <p>
     * A higher score means this size is better suited.
     *
     * @param size the size to score.
     * @param desired the desired size.
     * @return the score of the size.
     */
    public float scoreSize(Dimension size, Dimension desired) {
        // Every size gets the same score here, so the stable Collections.sort keeps the supplied
        // order and the first supported size wins. Override this to rank sizes.
        return .5f;
    }

    public List<Dimension> sortBySize(List<Dimension> supportedPreviewSizes, final Dimension viewfinderSize) {
        // Without a viewfinder size the list comes back in its original order.
        if (viewfinderSize == null) {
            return supportedPreviewSizes;
        }
        // Scores are recomputed on every comparison, so scoreSize must give the same result for
        // the same inputs.
        Collections.sort(supportedPreviewSizes, new Comparator<Dimension>() {
            @Override
            public int compare(Dimension a, Dimension b) {
                float scoreA = scoreSize(a, viewfinderSize);
                float scoreB = scoreSize(b, viewfinderSize);
                // Highest score first.
                return Float.compare(scoreB, scoreA);
            }
        });
        return supportedPreviewSizes;
    }

}
