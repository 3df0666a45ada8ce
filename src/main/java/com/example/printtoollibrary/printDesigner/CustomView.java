/*
 * Renders a print profile for one print model into an off-screen bitmap and turns that bitmap into
 * output: a PDF with one page per printed page, a JPEG handed to the activity for printing, or an
 * HTML page in a WebView. setPrintDetails must supply the profile, fields and model before init,
 * which draws in two passes through PrintDesignController to size the bitmap. When the WebView
 * finishes loading, onDesignLoaded may keep the invoice PDF in today's folder after the PdfHelper
 * file-limit check. With e-mail invoicing on, it also writes SalesBill.pdf and asks the activity
 * to mail it. The activity is reached only when it implements PrintComplete.
 */
package com.example.printtoollibrary.printDesigner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.printtoollibrary.interfaces.CompletionHandler;
import com.example.printtoollibrary.interfaces.PrintComplete;
import com.example.printtoollibrary.interfaces.ShowDialogsAndAlerts;
import com.example.printtoollibrary.models.PrintFieldDetail;
import com.example.printtoollibrary.models.PrintModel;
import com.example.printtoollibrary.models.PrintProfileDetail;
import com.example.printtoollibrary.utils.PdfHelper;
import com.example.printtoollibrary.utils.UtilsKtKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws a designed print profile (header, detail, footer and additional fields) for one print
 * model onto a bitmap, hands it to the printer through the activity (PrintComplete), and keeps the
 * invoice PDF of the drawn bill.
 */
public class CustomView extends View {

    /**
     * Names the kept invoice PDF in saveInvoicePdf, so the same number on the same day overwrites
     * the earlier file.
     */
    private String invoiceNo = "";
    private String printType = "";
    private String customerEmail = "";
    private Typeface arialNormalFont = Typeface.DEFAULT;
    private Typeface arialBoldFont = Typeface.DEFAULT_BOLD;
    private Typeface arialItalicFont = Typeface.DEFAULT;
    private Typeface arialBoldItalicFont = Typeface.DEFAULT_BOLD;
    private boolean emailInvoiceEnabled = false;
    private boolean callFromEmailInvoice = false;
    private float adjustMentValueForFont = 0f;

    private List<PrintProfileDetail> printProfileDetail = new ArrayList<>();
    private List<PrintFieldDetail> printFieldDetail = new ArrayList<>();
    private PrintModel printModel = new PrintModel();
    private Context activityContext;

    private PrintDesignController printDesignController;
    /**
     * Stays null until init has drawn something; convertToBitmap fills it lazily.
     */
    private Bitmap designBitmap;
    private final PdfHelper pdfHelper;
    private final String bitmapPath;
    private WebView webView;
    private long pdfFileCountLimit = 0;
    private ShowDialogsAndAlerts dialogsAndAlerts;
    /**
     * Chosen by which initializeWebViewClient overload ran last; onDesignLoaded keeps the invoice
     * PDF only when it is true.
     */
    private boolean shouldSavePdf = false;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File directory = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        pdfHelper = new PdfHelper(directory);
        bitmapPath = directory.getAbsolutePath() + "/printDesign.jpg";
        activityContext = context;
    }

    /**
     * Must run before init or convertToBitmap; with the default empty profile list, nothing is
     * drawn.
     */
    public void setPrintDetails(List<PrintProfileDetail> printProfileDetail, List<PrintFieldDetail> printFieldDetail, PrintModel printModel, Context activityContext) {
        this.printProfileDetail = printProfileDetail;
        this.printFieldDetail = printFieldDetail;
        this.printModel = printModel;
        this.activityContext = activityContext;
    }

    /**
     * Draws the profile once to learn how many extra pages the items need, then draws it for real
     * on a bitmap tall enough for all pages.
     */
    public void init(AttributeSet attrs) {
        // With no profile, designBitmap stays null, so convertToBitmap returns null and writePdf
        // returns false.
        if (printProfileDetail.isEmpty()) return;
        PrintProfileDetail profile = printProfileDetail.get(0);
        // Clamped to at least 1 because Bitmap.createBitmap rejects a zero width or height.
        int width = Math.max(1, (int) (profile.getPaperWidth() * PrintDesignController.mmToPixelConvertorValue));
        int pageHeight = Math.max(1, (int) (getPaperHeightInMM(profile) * PrintDesignController.mmToPixelConvertorValue));

        // The first pass draws onto a single page only to let the controller count the extra pages
        // the items overflow into.
        PrintDesignController measure = drawDesign(Bitmap.createBitmap(width, pageHeight, Bitmap.Config.ARGB_8888));
        // A roll is always one page, since getPaperHeightInMM already stretched it to fit every
        // row. For a sheet that needs 2 additional pages, pages is 3 and the bitmap is 3 ×
        // pageHeight tall.
        int pages = ROLL.equals(profile.getFormName()) ? 1 : 1 + measure.getRequiredAdditionalPages();
        designBitmap = Bitmap.createBitmap(width, pageHeight * pages, Bitmap.Config.ARGB_8888);
        // The second pass draws the real output, and its controller is the one kept; the measuring
        // controller is discarded.
        printDesignController = drawDesign(designBitmap);
    }

    private PrintDesignController drawDesign(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        // Each call replaces the field, so during the measuring pass getPrintDesignController
        // returns the measuring controller.
        printDesignController = new PrintDesignController(canvas, paint, this);
        UtilsKtKt.setDesignView(this);
        printDesignController.segmentSeparator(printProfileDetail, printFieldDetail, printModel);
        return printDesignController;
    }

    /**
     * A roll has no fixed page: it is as long as its header, its rows and its footer.
     */
    private float getPaperHeightInMM(PrintProfileDetail profile) {
        if (!ROLL.equals(profile.getFormName())) return profile.getPaperHeight();
        // Detail fields sharing a Y position form one line, so each product takes as many lines as
        // there are distinct detail Y positions.
        Set<Float> rows = new HashSet<>();
        for (PrintFieldDetail field : printFieldDetail) {
            if (PrintDesignController.DETAIL.equals(field.getFieldPosition())) rows.add(field.getYPosition());
        }
        // For example, detailHeightTop 40, 3 products, 2 distinct rows, eachRowDetailHeight 6,
        // pageFooterHeight 10 and footerHeight 20 give 40 + 36 + 10 + 20 = 106. The max(1, …)
        // still gives each product one line when no detail field exists.
        float rollHeight = profile.getDetailHeightTop() + printModel.getProducts().size() * Math.max(1, rows.size()) * profile.getEachRowDetailHeight()
                + profile.getPageFooterHeight() + profile.getFooterHeight();
        // A roll is never shorter than its configured paper height; with a paper height of 80, the
        // 106 above wins.
        return Math.max(profile.getPaperHeight(), rollHeight);
    }

    public Bitmap convertToBitmap() {
        if (designBitmap == null) init(null);
        return designBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before init, only the view's background is shown.
        if (designBitmap != null) canvas.drawBitmap(designBitmap, 0f, 0f, null);
    }

    /**
     * Top of the page footer (or the report footer, on the last page) in pixels from the top of
     * the page; items below it go to the next page.
     */
    public float getPageOrReportFooterHeightTop(List<PrintFieldDetail> printFieldDetailList, PrintProfileDetail printProfileDetail) {
        boolean hasReportFooter = false;
        for (PrintFieldDetail field : printFieldDetailList) {
            // A single REPORT_FOOTER field is enough to switch to the report footer's top.
            if (PrintDesignController.REPORT_FOOTER.equals(field.getFieldPosition())) hasReportFooter = true;
        }
        float footerTop = hasReportFooter ? printProfileDetail.getFooterHeightTop() : printProfileDetail.getPageFooterHeightTop();
        // An unset top, zero or negative, falls back to the paper height, so the whole page is
        // usable. With a paper height of 297, the result is 297 × mmToPixelConvertorValue.
        if (footerTop <= 0) footerTop = printProfileDetail.getPaperHeight();
        return (float) (footerTop * PrintDesignController.mmToPixelConvertorValue);
    }

    public void initializeWebViewClient() {
        // Loading then only displays the bill; onDesignLoaded keeps no invoice PDF.
        shouldSavePdf = false;
        setWebViewClient();
    }

    public void initializeWebViewClient(long pdfFileCountLimit, ShowDialogsAndAlerts dialogsAndAlerts) {
        this.pdfFileCountLimit = pdfFileCountLimit;
        this.dialogsAndAlerts = dialogsAndAlerts;
        shouldSavePdf = true;
        setWebViewClient();
    }

    private void setWebViewClient() {
        // The WebView is created once and reused, while its client is replaced on every call.
        if (webView == null) webView = new WebView(activityContext);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onDesignLoaded();
            }
        });
    }

    /**
     * Shows the drawn bill in the web view; once loaded it is kept as PDF and, for an e-mailed
     * invoice, mailed.
     */
    public void loadWebView(Bitmap bitmap) {
        // If no initializeWebViewClient ran first, the client is set up with whatever
        // shouldSavePdf already holds, which is false by default.
        if (webView == null) setWebViewClient();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // NO_WRAP keeps line breaks out of the base64 text embedded in the data URI.
        String image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        String html = "<html><body style='margin:0;padding:0'><img style='width:100%' src='data:image/png;base64," + image + "'/></body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    public void onDesignLoaded() {
        if (shouldSavePdf) {
            // Both outcomes save the PDF, so the invoice is kept whether or not the user lets old
            // files be deleted.
            pdfHelper.checkPdfFileLimitAndDeleteWithPrompt(pdfFileCountLimit, dialogsAndAlerts, getContext(), new CompletionHandler() {
                @Override
                public void onSuccess() {
                    saveInvoicePdf();
                }

                @Override
                public void onFailure() {
                    saveInvoicePdf();
                }
            });
        }
        // SalesBill.pdf is overwritten each time and is written before triggerMail runs, so it
        // exists when the activity is called. writePdf's result is not checked.
        if (emailInvoiceEnabled && activityContext instanceof PrintComplete) {
            File salesBill = new File(getContext().getExternalFilesDir(null) != null ? getContext().getExternalFilesDir(null) : getContext().getFilesDir(), "SalesBill.pdf");
            writePdf(salesBill);
            ((PrintComplete) activityContext).triggerMail(this);
        }
    }

    private void saveInvoicePdf() {
        // A folder per day comes from PdfHelper and is created on first use.
        File folder = pdfHelper.getInvoicePdfDirForToday();
        if (!folder.exists()) folder.mkdirs();
        writePdf(new File(folder, invoiceNo + ".pdf"));
    }

    /**
     * Writes the drawn bill as a PDF with one page per printed page.
     */
    public boolean writePdf(File file) {
        // This may run init, so a call before any drawing still produces output if print details
        // are set.
        Bitmap bitmap = convertToBitmap();
        if (bitmap == null) return false;
        PdfDocument document = new PdfDocument();
        // Page height is computed exactly as in init, so each slice matches one drawn page.
        int pageHeight = Math.max(1, (int) (getPaperHeightInMM(printProfileDetail.get(0)) * PrintDesignController.mmToPixelConvertorValue));
        // For a bitmap 3 × pageHeight tall, top takes 0, pageHeight and 2 × pageHeight, giving
        // pages 1 to 3; a roll gives a single page.
        for (int top = 0, pageNumber = 1; top < bitmap.getHeight(); top += pageHeight, pageNumber++) {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), pageHeight, pageNumber).create());
            // The negative offset shifts the bitmap up so the slice starting at top lands at the
            // page's origin.
            page.getCanvas().drawBitmap(bitmap, 0f, -top, null);
            document.finishPage(page);
        }
        // The stream is closed by try-with-resources, and the document is closed in finally
        // whether writing succeeds or fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            document.close();
        }
    }

    /**
     * Keeps the bitmap at bitmapPath and lets the activity print it.
     */
    public void saveImageAndPrint(Bitmap bitmap, String bitmapPath, Object printGenerator, Context activityContext) {
        // A failed JPEG write is only logged; the activity is still asked to print from
        // bitmapPath.
        try (FileOutputStream out = new FileOutputStream(bitmapPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (activityContext instanceof PrintComplete) {
            ((PrintComplete) activityContext).printImage(bitmapPath, printGenerator, this, bitmap);
        }
    }

    /**
     * An e-mailed invoice is drawn for its PDF only, not printed.
     */
    public boolean shouldMailPrint() {
        // When true, the caller is to draw the bill for its PDF only, not send it to the printer.
        return callFromEmailInvoice;
    }

    public boolean deleteSavedListReceipts() {
        // Clears every PDF under the invoice directory, not just today's folder; the boolean comes
        // from PdfHelper.
        return pdfHelper.deleteAllPdf(pdfHelper.getInvoicePdfDir());
    }

    public PdfHelper getPdfHelper() {
        return pdfHelper;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public PrintDesignController getPrintDesignController() {
        return printDesignController;
    }

    public double getAdjustedMMToPixelConvertorValue() {
        // Before any drawing there is no controller, so the static conversion value is returned.
        return printDesignController != null ? printDesignController.getAdjustedMMToPixelConvertorValue() : PrintDesignController.mmToPixelConvertorValue;
    }

    public float getAdjustMentValueForFont() {
        return adjustMentValueForFont;
    }

    public float getAdjustmentSizeForFont() {
        return adjustMentValueForFont;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public Typeface getArialNormalFont() {
        return arialNormalFont;
    }

    public void setArialNormalFont(Typeface arialNormalFont) {
        this.arialNormalFont = arialNormalFont;
    }

    public Typeface getArialBoldFont() {
        return arialBoldFont;
    }

    public void setArialBoldFont(Typeface arialBoldFont) {
        this.arialBoldFont = arialBoldFont;
    }

    public Typeface getArialItalicFont() {
        return arialItalicFont;
    }

    public void setArialItalicFont(Typeface arialItalicFont) {
        this.arialItalicFont = arialItalicFont;
    }

    public Typeface getArialBoldItalicFont() {
        return arialBoldItalicFont;
    }

    public void setArialBoldItalicFont(Typeface arialBoldItalicFont) {
        this.arialBoldItalicFont = arialBoldItalicFont;
    }

    public boolean isEmailInvoiceEnabled() {
        return emailInvoiceEnabled;
    }

    public void setEmailInvoiceEnabled(boolean emailInvoiceEnabled) {
        this.emailInvoiceEnabled = emailInvoiceEnabled;
    }

    public boolean isCallFromEmailInvoice() {
        return callFromEmailInvoice;
    }

    public void setCallFromEmailInvoice(boolean callFromEmailInvoice) {
        this.callFromEmailInvoice = callFromEmailInvoice;
    }

    private static final String ROLL = "Roll";
}
