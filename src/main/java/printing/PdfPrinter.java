/*
 * Drives a PrintDocumentAdapter through onStart, onLayout, onWrite and onFinish. Each later step
 * starts from the previous step's result callback, so print returns before the file is written
 * whenever the adapter answers asynchronously. Each outcome handled here calls onFinish and then
 * exactly one of the Callback methods.
 */
package printing;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Lays out a print adapter's document with the given attributes and writes all its pages to a PDF
 * file, then reports through Callback.
 */
public class PdfPrinter {

    public interface Callback {
        void onSuccess(String path);

        void onFailure();
    }

    private final PrintAttributes attributes;

    public PdfPrinter(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    public void print(PrintDocumentAdapter adapter, String path, Callback callback) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        adapter.onStart();
        // No previous attributes are passed, so the adapter lays out from scratch; the trailing
        // null is the extras bundle.
        adapter.onLayout(null, attributes, cancellationSignal, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                ParcelFileDescriptor output;
                try {
                    File file = new File(path);
                    // A file already at path is reused, and MODE_TRUNCATE below empties it; a
                    // missing parent directory makes this throw and ends in onFailure.
                    file.createNewFile();
                    output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
                } catch (IOException e) {
                    e.printStackTrace();
                    adapter.onFinish();
                    callback.onFailure();
                    return;
                }
                // Writing starts only once layout has finished, and it asks for every page.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, cancellationSignal, new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed before onSuccess, so the caller receives the
                        // path of a closed file; a failing close is only logged.
                        close(output);
                        adapter.onFinish();
                        callback.onSuccess(path);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(output);
                        adapter.onFinish();
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                adapter.onFinish();
                callback.onFailure();
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
