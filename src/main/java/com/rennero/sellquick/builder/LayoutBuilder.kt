/*
 * Builds Android table and form views in code from layout field definitions and cell attributes.
 * LayoutBuilder turns each LayoutField into a header cell, a content cell (text or checkbox) or a
 * label row with a dotted leader and a value slot, inserting it at index position - 1 of the
 * parent LinearLayout. Label rows are built once per container and later found by their field tag
 * so their values can be refilled. Top-level LinearLayout extensions build matrix-table cells from
 * LayoutAttributes, giving each column either a fixed width or a weight. They also build
 * checkboxes that report selection to an OnItemClickListener, and a search header whose text
 * changes feed the view model's debounce stream.
 */
package com.rennero.sellquick.builder

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout
import com.rennero.sellquick.repository.UILayoutsRepository
import com.rennero.sellquick.utils.SellQuickFormatter
import com.rennero.sellquick.utils.capitalizeString

import org.jetbrains.anko.sdk25.coroutines.onClick
import android.util.TypedValue
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cielyang.android.clearableedittext.ClearableEditText
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.databinding.HeadingSearchBoxBinding
import com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel
import com.rennero.sellquick.mvvm.matrix.OnItemClickListener
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.SimpleTextWatcher
import com.rennero.synclibrary.utils.StringUtils

/**
 * appContext is read only for the Zoho setting in buildTableContentLayout; every other method
 * works just on the views and data passed in.
 */
class LayoutBuilder(val appContext: AppContext) {

    companion object {
        /**
         * fieldType value that makes buildTableContentLayout render a checkbox cell instead of a
         * text cell.
         */
        const val CHECKBOX = "checkbox"
    }

    /**
     * Sorts the fields through the repository, then adds one bold header cell per field;
     * isLoadBill is passed as false.
     */
    fun buildHeaderLayout(layout: LinearLayout, uiLayout: UiLayout, textColor: Int) {
        val layoutFields = UILayoutsRepository.sortedLayoutFields(uiLayout)
        buildTableHeaderLayout(layout, layoutFields, textColor, false)
    }

    /**
     * Adds one cell for field to rootElement, with zero width and widthRatio as weight, so cells
     * share the row's width in proportion to their ratios.
     */
    fun buildTableContentLayout(rootElement: LinearLayout, field: LayoutField, value: String?, additionalAttribs: AdditionalAttribs) {
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, field.widthRatio)
        val itemCell: View
        if (field.fieldType == CHECKBOX) {
            val linearLayout = LinearLayout(rootElement.context)
            linearLayout.layoutParams = layoutParams
            linearLayout.gravity = Gravity.CENTER
            itemCell = linearLayout
            val checkBox = CheckBox(rootElement.context)
            checkBox.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            checkBox.id = R.id.item_list_checkbox
            // On click the box calls toggle() and then fires the parent view's click;
            // checkBoxParent must be set for checkbox fields, or the !! throws.
            checkBox.onClick {
                checkBox.toggle()
                additionalAttribs.checkBoxParent!!.callOnClick()
            }

            itemCell.addView(checkBox)
        } else {
            itemCell = TextView(rootElement.context)
            itemCell.layoutParams = layoutParams
            // saleDate is formatted by its field type but not capitalized, unlike the general text
            // branch below.
            if (field.field == "saleDate") {
                itemCell.text = SellQuickFormatter.format(value, field.fieldType.orEmpty())
            } else {
                // For Zoho, the currency-formatted amount is cut before its last "."; if the
                // formatter gave "12.50", the cell would show "12". The string must contain a ".".
                if (field.field == "totalAmount" && appContext.appSettings().isZoho) {
                    val withCurrencyFormat = GftCurrencyFormatter.format(value)
                    val offSet = withCurrencyFormat.lastIndexOf(".")
                    itemCell.text = GftCurrencyFormatter.format(value).substring(0, offSet)
                } else {
                    itemCell.text = SellQuickFormatter.format(value, field.fieldType.orEmpty()).capitalizeString()
                }
            }

            // Strike-through is added to the existing paint flags with a bitwise or, so the flags
            // already set are kept.
            if (additionalAttribs.strike) {
                itemCell.paintFlags = itemCell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            itemCell.setTextColor(ContextCompat.getColor(rootElement.context, R.color.black))
            itemCell.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            // textSize is in sp, while the padding values here are raw pixels.
            itemCell.textSize = 14f
            itemCell.setPadding(16, 0, 16, 0)
            itemCell.gravity = Gravity.CENTER_VERTICAL
            itemCell.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }

        // Field positions are 1-based. An index above the current child count makes addView throw,
        // so positions 1, 2, 3 must arrive in an order that keeps each index at or below the
        // count.
        val position = field.position - 1
        // Forcing horizontal orientation is what lets the zero-width weighted cells split the row.
        rootElement.orientation = LinearLayout.HORIZONTAL
        rootElement.addView(itemCell, position)
    }

    /**
     * Appends a full-width wrapper with 15px vertical margins that holds a 1px light grey line.
     */
    fun addViewSplitter(rootElement: LinearLayout) {
        val linearLayout = LinearLayout(rootElement.context)
        linearLayout.orientation = LinearLayout.HORIZONTAL

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 15, 0, 15)
        linearLayout.layoutParams = layoutParams

        val splitter = View(rootElement.context)
        splitter.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        splitter.setBackgroundColor(Color.parseColor("#D3D3D3"))
        linearLayout.addView(splitter)
        rootElement.addView(linearLayout)
    }

    /**
     * Adds a bold, weighted header cell per field, each at its 1-based position; isLoadBill is not
     * read.
     */
    fun buildTableHeaderLayout(parent: LinearLayout, layoutFields: List<LayoutField>, textColor: Int, isLoadBill: Boolean) {
        parent.gravity = Gravity.CENTER
        layoutFields.forEach { field ->
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, field.widthRatio)
            val headerCell = TextView(parent.context)
            headerCell.setPadding(16, 0, 16, 0)
            // The text appearance is applied first so that the colour and typeface set after it
            // take precedence.
            headerCell.setTextAppearance(parent.context, android.R.style.TextAppearance_Small)
            headerCell.layoutParams = layoutParams
            headerCell.setTextColor(textColor)
            headerCell.text = field.name.orEmpty().capitalizeString()
            headerCell.gravity = Gravity.CENTER_VERTICAL
            headerCell.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            headerCell.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            val position = field.position - 1
            parent.addView(headerCell, position)
        }
    }

    /**
     * Builds the label rows on the first call only, then fills every field's value slot, which is
     * found by its tag. A missing value is formatted from "".
     */
    fun buildLinearLayout(rootElement: LinearLayout, layoutFields: List<LayoutField>, values: Map<String, String>, clickListeners: Map<String, View.OnClickListener>) {
        rootElement.setPadding(10, 0, 15, 0)
        buildDynamicLayout(rootElement, layoutFields, clickListeners)
        layoutFields.forEach {
            // Each value TextView was tagged with its field name in buildRowLayout; if the tag is
            // absent, findViewWithTag returns null and setting text throws.
            val field = rootElement.findViewWithTag<TextView>(it.field)
            field.text = SellQuickFormatter.format(values[it.field] ?: "", it.fieldType.orEmpty())
        }
    }

    /**
     * Skips building when a view tagged with the first field's name already exists, so repeated
     * calls only refresh values.
     */
    private fun buildDynamicLayout(rootElement: LinearLayout, layoutFields: List<LayoutField>, clickListeners: Map<String, View.OnClickListener>) {
        // layoutFields must be non-empty, or [0] throws. Only the first field is checked, so a
        // changed field list reuses the existing rows.
        if (rootElement.findViewWithTag<View>(layoutFields[0].field) == null) {
            layoutFields.forEach { field ->
                val onClickListener = clickListeners[field.field]
                val layout = buildRowLayout(rootElement.context, field, onClickListener)
                val position = field.position - 1
                rootElement.addView(layout, position)
            }
        }
    }

    /**
     * Inflates one label row: a name, an optional drill-down icon, a dotted leader and a value
     * slot tagged with the field name.
     */
    private fun buildRowLayout(context: Context, field: LayoutField, onClickListener: View.OnClickListener?): RelativeLayout =
            LayoutInflater.from(context).inflate(R.layout.sales_footer_cell, null).run {
                val rowLayout = findViewById<RelativeLayout>(R.id.sales_footer_root)
                val fieldView = findViewById<TextView>(R.id.fieldName)
                // Inside a BaseActivity, the label is looked up by the field key; otherwise the
                // field's display name is used.
                fieldView.text = if (context is BaseActivity) {
                    context.fetchString(field.field.orEmpty())
                } else {
                    field.name
                }
                val anchor = buildDrillDownIconForTax(context, field, onClickListener, rowLayout)
                val content = findViewById<TextView>(R.id.fieldContent)
                content.tag = field.field
                val dottedLine = findViewById<TextView>(R.id.dottedField)
                // The dotted leader stretches between the anchor (the icon or the name) and the
                // value, so it fills the gap between them.
                val dottedLineLayoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                dottedLineLayoutParams.addRule(RelativeLayout.RIGHT_OF, anchor)
                dottedLineLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fieldContent)
                dottedLine.layoutParams = dottedLineLayoutParams
                rowLayout
            }

    /**
     * Returns the view id that the dotted leader should sit right of: drill_down when the icon is
     * added, otherwise fieldName.
     */
    private fun buildDrillDownIconForTax(context: Context, field: LayoutField, onClickListener: View.OnClickListener?, rowLayout: RelativeLayout): Int {
        // fields of group 1 get a drill-down icon and the row's click listener
        if(field.groupId == 1) {
            // onClickListener may be null, in which case the row gets a null listener; rows
            // outside group 1 get no listener set here.
            rowLayout.setOnClickListener(onClickListener)
            val drillDownIcon = ImageButton(context).apply {
                setImageResource(R.drawable.ic_down_arrow)
                val drillDownIconLayoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    setMargins(0, 10, 0, 0)
                    addRule(RelativeLayout.RIGHT_OF, R.id.fieldName)
                }
                layoutParams = drillDownIconLayoutParams
                id = R.id.drill_down
            }
            rowLayout.addView(drillDownIcon)
            return R.id.drill_down
        }
        return R.id.fieldName
    }
}

/**
 * The "image" field type gets an image cell; every other type becomes a formatted text cell.
 */
fun LinearLayout.buildTableContentCell(layoutAttributes: LayoutAttributes) {
    if (layoutAttributes.fieldType != "image")
        buildTextView(layoutAttributes)
    else
        buildImageView(layoutAttributes)
}

/**
 * Appends a checkbox that starts from matrixDetail.isSelected and reports each change to
 * onItemClickListener.
 */
fun LinearLayout.buildTableCheckBox(matrixDetail: MatrixDetail,
                                    onItemClickListener: OnItemClickListener) {

    val checkbox = CheckBox(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.material_grey_900))
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        isChecked = matrixDetail.isSelected
    }

    checkbox.onClick {
        // When the listener refuses the click, the box is forced unchecked and neither callback
        // runs.
        if(onItemClickListener.shouldNotClick(matrixDetail)) {
            checkbox.isChecked = false
            return@onClick
        }
        // isChecked already holds the state after the click's toggle, so checked means selected.
        if (checkbox.isChecked)
            onItemClickListener.onItemSelected(matrixDetail)
        else
            onItemClickListener.onItemDeselected(matrixDetail)
    }

    addView(checkbox)
}

/**
 * An empty value shows a circular avatar built from the placeholder. Otherwise Glide loads the
 * value's URL, showing a placeholder drawable until the image arrives.
 */
private fun LinearLayout.buildImageView(layoutAttributes: LayoutAttributes) {
    val mImageView = ImageView(context)

    if (StringUtils.isNullOrEmpty(layoutAttributes.value)) {
        ImageUtils.fillImageViewWithAvatar(mImageView, layoutAttributes.placeholder, "CIRCLE")
    } else {
                val url: String = GeneralUtils.buildHttpUrl(layoutAttributes.value)

        // Glide.with(this) binds the request to this LinearLayout's lifecycle.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.fitCenterTransform()
                        .placeholder(ImageUtils.getTextDrawable(layoutAttributes.placeholder, "CIRCLE")))
                .apply(RequestOptions.circleCropTransform())
                .into(mImageView)
    }

    mImageView.layoutParams = getImageLayoutParams(layoutAttributes.columnWeight, layoutAttributes.columnWidth)
    mImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    // Resolves the theme's selectableItemBackground to a resource id so the image shows the
    // standard touch feedback.
    val outValue = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    mImageView.background = ContextCompat.getDrawable(context, outValue.resourceId)
    // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; the margins
    // change the params already set on mImageView, before it is added.
    val layoutParams = mImageView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(14, 0, 0, 0)

    addView(mImageView)
}

/**
 * Appends a 15sp grey text cell holding the value formatted by its field type, sized by the column
 * rules.
 */
private fun LinearLayout.buildTextView(layoutAttributes: LayoutAttributes) {
    val tvCell = TextView(context).apply {
        layoutParams = getTextLayoutParams(layoutAttributes.columnWeight, layoutAttributes.columnWidth)
        text = SellQuickFormatter.format(layoutAttributes.value, layoutAttributes.fieldType)
        setTextColor(ContextCompat.getColor(context, R.color.material_grey_900))
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        textSize = 15f
        setPadding(16, 12, 16, 12)
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
    }

    addView(tvCell)
}

/**
 * A weight of 0 means a fixed width: (0f, 120) gives width 120, while (2f, 120) gives width 0 and
 * weight 2, ignoring 120. With both at default, the width is 0.
 */
private fun getTextLayoutParams(columnWeight: Float, columnWidth: Int): LinearLayout.LayoutParams {
    return if (columnWeight == 0f)
        LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT)
    else
        LinearLayout.LayoutParams(0, WRAP_CONTENT, columnWeight)
}

/**
 * Fixed-width images are square: (0f, 48) gives 48 by 48. A weight gives a weighted width and
 * wrap-content height.
 */
private fun getImageLayoutParams(columnWeight: Float, columnWidth: Int): LinearLayout.LayoutParams {
    return if (columnWeight == 0f)
        LinearLayout.LayoutParams(columnWidth, columnWidth)
    else
        LinearLayout.LayoutParams(0, WRAP_CONTENT, columnWeight)
}

/**
 * Adds a bold header cell. When a search box is given, the cell goes first inside it and the box
 * takes the column's size instead.
 */
fun LinearLayout.buildTableHeaderCell(value: String = "", columnWeight: Float = 0f,
                                      columnWidth: Int = 0, searchBox: LinearLayout? = null) {
    val mHeaderCell = TextView(context).apply {
        setPadding(16, 12, 16, 0)
        // The text appearance is set before the colour and size, so the 16sp size and black colour
        // take precedence over it.
        setTextAppearance(context, android.R.style.TextAppearance_Medium)
        setTextColor(ContextCompat.getColor(context, R.color.sellquick_black))
        text = value
        textSize = 16f
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    if (searchBox != null) {
        searchBox.layoutParams = if (columnWeight == 0f)
            LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT)
        else
            LinearLayout.LayoutParams(0, WRAP_CONTENT, columnWeight)
        // Index 0 puts the header text above or before the box's own search views.
        searchBox.addView(mHeaderCell, 0)
        addView(searchBox)
    } else {
        // Without a search box, the header cell itself takes the column's width or weight.
        mHeaderCell.layoutParams = if (columnWeight == 0f)
            LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT)
        else
            LinearLayout.LayoutParams(0, WRAP_CONTENT, columnWeight)
        addView(mHeaderCell)
    }
}

/**
 * Returns null unless both the field name and the query label are set. Otherwise it inflates the
 * search header, whose typing pushes queries to the view model.
 */
fun createSearchField(searchPair: SearchPair, viewModel: MatrixDetailsViewModel,
                      layoutInflater: LayoutInflater): LinearLayout? {
    if (searchPair.fieldName == null || searchPair.queryString == null)
        return null

    val headingSearchBoxView: HeadingSearchBoxBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.heading_search_box, null, false)
    // The hint uses the query label in lower case, e.g. a label of "Name" gives "Search by name".
    headingSearchBoxView.searchBy = "Search by ${searchPair.queryString!!.lowercase()}"
    headingSearchBoxView.run {
        val editText = root.findViewById<ClearableEditText>(R.id.search_edit_text)
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newValue: String) {
                // Each keystroke sends a copy of searchPair whose queryString is the typed text,
                // so the pair carries the label only when it is built.
                viewModel.searchDebounce.onNext(searchPair.copy(queryString = newValue))
            }
        })
    }

    // The layout's root view must be a LinearLayout, or this cast throws.
    return headingSearchBoxView.root as LinearLayout
}
