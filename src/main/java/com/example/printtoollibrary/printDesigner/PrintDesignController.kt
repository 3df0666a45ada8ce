/*
 * Coordinates drawing of a print page by handing one canvas, one paint and this controller to the
 * header, detail, footer and additional-field section objects. segmentSeparator keeps the first
 * print profile, decides whether footer fields exist, then draws the header, detail and footer in
 * that order. Fields such as pageTop, detailStartIndex and shouldApplyTextControl are copied into
 * each section just before it draws, so they must be set beforehand. Millimetre sizes become
 * pixels through getAdjustedMMToPixelConvertorValue, which needs printProfileDetail to be set
 * first.
 */
package com.example.printtoollibrary.printDesigner

import android.graphics.Canvas
import android.text.TextPaint

import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail

class PrintDesignController(var canvas: Canvas, private var paint: TextPaint, var customView: CustomView) {

    /**
     * Vertical start copied into the header, detail and footer sections before each one draws.
     */
    var pageTop = 0.0f
    /**
     * Set by segmentSeparator from the first profile; reading it before then, including through
     * the pixel conversion, throws UninitializedPropertyAccessException.
     */
    lateinit var printProfileDetail: PrintProfileDetail
    /**
     * Number of whole page heights the additional fields are pushed down; zero leaves the
     * section's fieldTop as it was.
     */
    var requiredAdditionalPages: Int = 0
    private var footerSection: FooterSection = FooterSection()
    private var headerSection: HeaderSection = HeaderSection()
    private var detailSection: DetailSection = DetailSection()
    private var additionalFieldsSection: AdditionalFieldsSection = AdditionalFieldsSection()


    /**
     * These two flags are handed only to the footer section, as shouldCallHeaderSection and
     * shouldCallFooterSection.
     */
    var shouldCallHeader = true
    var shouldCallFooter = true
    var isDetailSectionHasPending = true
    /**
     * Copied into the detail section as itemStartIndexForCurrentPage.
     */
    var detailStartIndex = 1
    var currentDetailSegmentHasSpaceToPrintItem=true


    var shouldApplyTextControl=true

    var shouldCallDetailSection=true

    var defaultPageTopValue=20.0f

    var isFooterAvailable=true


    //    This method takes list of print field detail,list of printProfileDetail and printModel as its
//    parameters and initializes different sections here
    fun segmentSeparator(printProfileDetail: List<PrintProfileDetail>, printFieldDetail: List<PrintFieldDetail>,printModel: PrintModel):Canvas {
        // Only the first profile is kept; an empty list makes first() throw
        // NoSuchElementException.
        this.printProfileDetail=printProfileDetail.first()
        // Stored so that initializeAdditionalFields can pass it to the additional fields section.
        isFooterAvailable=isFooterAvailable(printFieldDetail)
        initializeHeaderSegment(printFieldDetail, printProfileDetail, printModel)
        initializeDetailSegment(printProfileDetail, printFieldDetail,printModel)
    // The footer is drawn after the detail section so that getDetailHeight() is read after
    // drawDetailSection() has run.
    initializeFooterSegment(printProfileDetail,printFieldDetail,printModel)

        // Returns the same canvas given to the constructor, after the sections have drawn on it.
        return canvas
    }

    //    This method takes list of print field detail,list of printProfileDetail and printModel as its
//    parameters and initializes header section
    fun initializeHeaderSegment(printFieldDetail: List<PrintFieldDetail>,
        printProfileDetail: List<PrintProfileDetail>,
        printModel: PrintModel
    ) {
        // pageTop and shouldApplyTextControl are assigned after initialize and before
        // drawHeaderSection, so the draw uses the controller's current values.
        headerSection.initialize(canvas, paint,printFieldDetail,printProfileDetail,printModel, customView,this)
        headerSection.pageTop=pageTop
        headerSection.shouldApplyTextControl=shouldApplyTextControl
        headerSection.drawHeaderSection()
    }

    //    This method takes list of print field detail,list of printProfileDetail and printModel as its
//    parameters and initializes footer section
    fun initializeFooterSegment(printProfileDetail: List<PrintProfileDetail>
        ,printFieldDetail: List<PrintFieldDetail>,printModel: PrintModel) {

        footerSection.initialize(canvas, paint, printFieldDetail,printProfileDetail,printModel,this)
        footerSection.detailHeight=detailSection.getDetailHeight()
        footerSection.shouldCallFooterSection=shouldCallFooter
        footerSection.shouldCallHeaderSection=shouldCallHeader
        footerSection.customView=customView
        footerSection.pageTop=pageTop
        footerSection.drawFooterSection()
    }

    //    This method takes list of print field detail,list of printProfileDetail and printModel as its
//    parameters and initializes additional fields section
    fun initializeAdditionalFields(
        printProfileDetail: List<PrintProfileDetail>,
        printFieldDetail: List<PrintFieldDetail>,
        printModel: PrintModel
    ) {
        additionalFieldsSection.initialize(canvas,paint,printFieldDetail,printProfileDetail,printModel,this)
        additionalFieldsSection.customView=customView
        if(this.requiredAdditionalPages>0){
            // Offsets the fields by whole page heights in pixels, using the first profile of the
            // argument list: with paperHeight 297 mm and 2 pages, 297 × 3.7795 × 2 ≈ 2245.04.
            additionalFieldsSection.fieldTop=(printProfileDetail.first().paperHeight*PrintDesignController.mmToPixelConvertorValue*requiredAdditionalPages).toFloat()
        }
        additionalFieldsSection.isFooterAvailable=isFooterAvailable
        additionalFieldsSection.drawAdditionalFields()
    }

    //    This method takes list of print field detail,list of printProfileDetail and printModel as its
//    parameters and initializes detail section
    fun initializeDetailSegment(printProfileDetail: List<PrintProfileDetail>, printFieldDetail: List<PrintFieldDetail>,printModel: PrintModel) {
        detailSection.initialize(canvas,paint,printFieldDetail, printProfileDetail,printModel, this)
        detailSection.customView=customView
        detailSection.pageTop=pageTop
        detailSection.itemStartIndexForCurrentPage=detailStartIndex
        detailSection.shouldApplyTextControl=shouldApplyTextControl
        detailSection.drawDetailSection()

    }

    // This method takes fieldDetails,textWidth and canvas as its parameters and returns the control width converted to pixels
    fun getProperControlWidthForField(
        fieldDetail: PrintFieldDetail,
        textWidth: Int,
        canvas: Canvas
    ): Int {
        // The width comes only from fieldDetail.controlWidth, converted from millimetres to pixels
        // and truncated: 30 mm gives 113.39, returned as 113.
        return (fieldDetail.controlWidth * getAdjustedMMToPixelConvertorValue()).toInt()

    }
    private fun isFooterAvailable(printFieldDetailList: List<PrintFieldDetail>):Boolean{
        val reportFooterFields = printFieldDetailList.filter { it.fieldPosition == REPORT_FOOTER }.sortedBy { it.yPosition }
        val pageFooterFields = printFieldDetailList.filter { it.fieldPosition == PAGE_FOOTER }.sortedBy { it.yPosition }

        // While detail items are still pending, or when no report footer fields exist, only page
        // footer fields count; otherwise only report footer fields do. For example, pending detail
        // with only report footer fields gives false.
        val mergedList=if(isDetailSectionHasPending||reportFooterFields.isEmpty()) pageFooterFields else reportFooterFields

        return mergedList.isNotEmpty()
    }

    // Roll and other forms currently use the same conversion value
    val adjustedMMToPixelConvertorValue: Double
        /**
         * JvmName keeps this property's getter from clashing on the JVM with the explicit
         * getAdjustedMMToPixelConvertorValue function of the same signature.
         */
        @JvmName("adjustedMMToPixelConvertorValue") get() = getAdjustedMMToPixelConvertorValue()
    /**
     * Reads printProfileDetail.formName, so it throws if called before segmentSeparator; it never
     * returns the companion constant adjustedMMToPixelConvertorValue (7.2).
     */
    fun getAdjustedMMToPixelConvertorValue()=if(printProfileDetail.formName== ROLL)mmToPixelConvertorValue else
        mmToPixelConvertorValue


    /**
     * Holds the conversion factors and the string keys matched against field and profile data,
     * such as fieldPosition against PAGE_FOOTER and REPORT_FOOTER, and formName against ROLL.
     */
    companion object{


        const val DETAIL="Detail"


        const val adjustedMMToPixelConvertorValue=7.2
        /**
         * Pixels per millimetre, equal to 96 / 25.4.
         */
        const val mmToPixelConvertorValue=3.7795275591



    const val IMAGE="Image"
        const val VALUE="Value"
        const val LABEL="Label"
        const val LINE="Line"
        const val ROW_NO="RowNo"
        const val PAGE_FOOTER="PageFooter"
        const val REPORT_FOOTER="ReportFooter"

        const val PAGE_BORDER_HORIZONTAL_LINE="PageBorderHorizontalLine"
        const val REPORT_FOOTER_SALE_TAX_SUMMARY="ReportFooterTaxSummary"
        const val PAGE_FOOTER_SALE_TAX_SUMMARY="PageFooterTaxSummary"
        const val REPORT_HEADER="ReportHeader"
        const val PAGE_HEADER="PageHeader"

        const val PRODUCTS="Products"
        const val PAGE_BORDER_VERTICAL_LINE="PageBorderVerticalLine"
        const val SALE_TAX_SUMMARY="SaleTaxSummary"
        const val AUTO_NO="Autono"
        const val SHAPE="Shape"

        const val DEFAULT="DEFAULT"
        const val PRE_PRINT="Preprint"
        const val ROLL="Roll"

        const val CENTER="Center"
        const val CENTRE="CENTRE"
        const val LEFT="Left"
        const val RIGHT="Right"

    }

}
