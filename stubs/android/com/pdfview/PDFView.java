// Stand-in for the com.pdfview PDF viewer (not served here): draws nothing.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.io.File;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(File file) {
        return this;
    }

    public void show() {
        invalidate();
    }
}
