/*
 * Builds a process-wide list of filter entries once, in a static initializer that runs when the
 * class first loads. Each entry pairs a preview drawable with a label background colour, a white
 * caption colour and a short caption, and its index is the filter's position in the list. Drawable
 * numbers are not in list order: for example, index 1 uses ic_ca20 and index 7 uses ic_ca1.
 */
package com.ca.photo.live.selfie;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Session {
    /**
     * The field is public and the list is mutable, so any change made through it is seen by every
     * reader.
     */
    public static List<FilterTO> filters = new ArrayList<>();

    static {
        // parseColor accepts these #RRGGBB strings, and a malformed one would throw during class
        // initialization.
        filters.add(new FilterTO(R.drawable.ic_ca0, Color.parseColor("#000000"), Color.parseColor("#ffffff"), "U.Bty"));
        filters.add(new FilterTO(R.drawable.ic_ca20, Color.parseColor("#7d6b7a"), Color.parseColor("#ffffff"), "U.I4"));
        filters.add(new FilterTO(R.drawable.ic_ca21, Color.parseColor("#3f7b56"), Color.parseColor("#ffffff"), "U.A.1"));

        filters.add(new FilterTO(R.drawable.ic_ca22, Color.parseColor("#000000"), Color.parseColor("#ffffff"), "U.A.2"));
        filters.add(new FilterTO(R.drawable.ic_ca23, Color.parseColor("#e95439"), Color.parseColor("#ffffff"), "U.A.3"));
        filters.add(new FilterTO(R.drawable.ic_ca25, Color.parseColor("#3548c8"), Color.parseColor("#ffffff"), "U.A.4"));
        filters.add(new FilterTO(R.drawable.ic_ca26, Color.parseColor("#446870"), Color.parseColor("#ffffff"), "U.A.5"));

        filters.add(new FilterTO(R.drawable.ic_ca1, Color.parseColor("#40a5c4"), Color.parseColor("#ffffff"), "U.B.0"));
        filters.add(new FilterTO(R.drawable.ic_ca2, Color.parseColor("#f2e376"), Color.parseColor("#ffffff"), "U.Sun.1"));
        filters.add(new FilterTO(R.drawable.ic_ca3, Color.parseColor("#fcb1b8"), Color.parseColor("#ffffff"), "U.Sun.2"));
        filters.add(new FilterTO(R.drawable.ic_ca24, Color.parseColor("#a5b6e4"), Color.parseColor("#ffffff"), "U.Sun.3"));

        filters.add(new FilterTO(R.drawable.ic_ca4, Color.parseColor("#0a2145"), Color.parseColor("#ffffff"), "U.Ex.1"));
        // This entry and the next share the same grey label colour and differ only in drawable and
        // caption.
        filters.add(new FilterTO(R.drawable.ic_ca5, Color.parseColor("#bfbfbf"), Color.parseColor("#ffffff"), "U.Gr.1"));
        filters.add(new FilterTO(R.drawable.ic_ca6, Color.parseColor("#bfbfbf"), Color.parseColor("#ffffff"), "U.Prt.2"));

        filters.add(new FilterTO(R.drawable.ic_ca8, Color.parseColor("#fec8d4"), Color.parseColor("#ffffff"), "U.Sw.1"));
        filters.add(new FilterTO(R.drawable.ic_ca9, Color.parseColor("#fcd06c"), Color.parseColor("#ffffff"), "U.Sw.2"));
        filters.add(new FilterTO(R.drawable.ic_ca10, Color.parseColor("#fd8af5"), Color.parseColor("#ffffff"), "U.Sw.3"));
        filters.add(new FilterTO(R.drawable.ic_ca11, Color.parseColor("#feadfd"), Color.parseColor("#ffffff"), "U.Sw.4"));

        filters.add(new FilterTO(R.drawable.ic_ca13, Color.parseColor("#507e38"), Color.parseColor("#ffffff"), "U.G.1"));
        filters.add(new FilterTO(R.drawable.ic_ca14, Color.parseColor("#a26924"), Color.parseColor("#ffffff"), "U.G.2"));
        filters.add(new FilterTO(R.drawable.ic_ca15, Color.parseColor("#fff253"), Color.parseColor("#ffffff"), "U.G.3"));

        filters.add(new FilterTO(R.drawable.ic_ca16, Color.parseColor("#71597a"), Color.parseColor("#ffffff"), "U.I1"));
        filters.add(new FilterTO(R.drawable.ic_ca17, Color.parseColor("#7a7500"), Color.parseColor("#ffffff"), "U.I2"));
        filters.add(new FilterTO(R.drawable.ic_ca18, Color.parseColor("#482e2e"), Color.parseColor("#ffffff"), "U.I3"));
        // Captions are not unique, since this entry and the one at index 1 are both "U.I4".
        // Background colours repeat too, so entries are told apart by index.
        filters.add(new FilterTO(R.drawable.ic_ca19, Color.parseColor("#b08f18"), Color.parseColor("#ffffff"), "U.I4"));
    }
}
