/*
 * Turns a PrintDocumentAdapter's output into a PDF file without going through the print dialog.
 * generate first asks the adapter to lay out using the attributes given to the constructor. Only
 * when layout finishes does it open the target file and ask for every page to be written into it.
 * The caller hears the outcome through the CompletionHandler: the file's absolute path on success,
 * or a Throwable built from the adapter's error text when layout, opening or writing fails.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.rennero.sellquick.atslibrary.CompletionHandler;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a PrintDocumentAdapter lays out into a PDF file. It sits in android.print because the
 * layout and write callbacks can only be made from this package.
 */
public class PdfGenerator {

    private final PrintAttributes printAttributes;

    public PdfGenerator(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Lays the document out, writes all its pages to directory/fileName and hands the file's path
     * to the completion handler.
     */
    public void generate(final PrintDocumentAdapter printAdapter, final File directory, final String fileName,
                         final CompletionHandler<String> completionHandler) {
        // The old attributes, the cancellation signal and the extras are passed as null, so the
        // stored print attributes are the only layout input.
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final File file = new File(directory, fileName);
                final ParcelFileDescriptor descriptor;
                try {
                    // Missing folders are made first so that a file in a new directory can be
                    // opened. The result of mkdirs is not checked; a failure surfaces as the
                    // IOException from open.
                    if (!directory.exists()) directory.mkdirs();
                    // MODE_TRUNCATE empties a file left by an earlier run with the same name, so
                    // no old bytes trail the new PDF.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    completionHandler.onFailure(e);
                    // Without this return, onWrite would be reached with no open descriptor.
                    return;
                }
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // The descriptor is closed before the path is handed on, so the
                                // written bytes are released before the caller uses the file.
                                close(descriptor);
                                completionHandler.onSuccess(file.getAbsolutePath());
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                completionHandler.onFailure(new Throwable(String.valueOf(error)));
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                completionHandler.onFailure(new Throwable(String.valueOf(error)));
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            // A failed close is only logged, and the handler is still told the outcome right
            // after.
            e.printStackTrace();
        }
    }
}
