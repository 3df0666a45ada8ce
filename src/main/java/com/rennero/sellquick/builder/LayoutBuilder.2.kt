package com.rennero.sellquick.builder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cielyang.android.clearableedittext.ClearableEditText
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.databinding.HeadingSearchBoxBinding
import com.rennero.sellquick.mvvm.matrix.MatrixDetailsViewModel
import com.rennero.sellquick.mvvm.matrix.OnItemClickListener
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.SellQuickFormatter
import com.rennero.sellquick.utils.SimpleTextWatcher
import com.rennero.synclibrary.utils.StringUtils
import org.jetbrains.anko.sdk25.coroutines.onClick

fun LinearLayout.buildTableContentCell(layoutAttributes: LayoutAttributes) {
    // Any fieldType other than "image" is rendered as formatted text.
    if (layoutAttributes.fieldType != "image")
        buildTextView(layoutAttributes)
    else
        buildImageView(layoutAttributes)
}

fun LinearLayout.buildTableCheckBox(matrixDetail: MatrixDetail,
                                    onItemClickListener: OnItemClickListener) {

    val checkbox = CheckBox(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.material_grey_900))
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        isChecked = matrixDetail.isSelected
    }

    // By the time this runs the click has already toggled the box, so isChecked holds the new
    // state.
    checkbox.onClick {
        if(onItemClickListener.shouldNotClick(matrixDetail)) {
            // A rejected click forces the box unchecked and fires neither callback.
            checkbox.isChecked = false
            return@onClick
        }
        if (checkbox.isChecked)
            onItemClickListener.onItemSelected(matrixDetail)
        else
            onItemClickListener.onItemDeselected(matrixDetail)
    }

    addView(checkbox)
}

private fun LinearLayout.buildImageView(layoutAttributes: LayoutAttributes) {
    val mImageView = ImageView(context)

    // With no value, nothing is loaded and an avatar is built from the placeholder.
    if (StringUtils.isNullOrEmpty(layoutAttributes.value)) {
        ImageUtils.fillImageViewWithAvatar(mImageView, layoutAttributes.placeholder, "CIRCLE")
    } else {
                val url: String = GeneralUtils.buildHttpUrl(layoutAttributes.value)

        // The text drawable shows while loading, and the circle crop is applied after fit-center.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.fitCenterTransform()
                        .placeholder(ImageUtils.getTextDrawable(layoutAttributes.placeholder, "CIRCLE")))
                .apply(RequestOptions.circleCropTransform())
                .into(mImageView)
    }

    mImageView.layoutParams = getImageLayoutParams(layoutAttributes.columnWeight, layoutAttributes.columnWidth)
    mImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    val outValue = TypedValue()
    // Passing true resolves the attribute to a drawable resource id, giving the cell touch
    // feedback.
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    mImageView.background = ContextCompat.getDrawable(context, outValue.resourceId)
    // This cast holds because LinearLayout.LayoutParams extends MarginLayoutParams, and it must
    // follow the assignment above. The margin is in raw pixels.
    val layoutParams = mImageView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(14, 0, 0, 0)

    addView(mImageView)
}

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

private fun getTextLayoutParams(columnWeight: Float, columnWidth: Int): LinearLayout.LayoutParams {
    // A weight of 0 means a fixed column of columnWidth pixels. Otherwise width 0 lets the weight
    // share the leftover space, so weights 1 and 2 get one third and two thirds.
    return if (columnWeight == 0f)
        LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT)
    else
        LinearLayout.LayoutParams(0, WRAP_CONTENT, columnWeight)
}

private fun getImageLayoutParams(columnWeight: Float, columnWidth: Int): LinearLayout.LayoutParams {
    // A fixed-width image cell is square, columnWidth by columnWidth.
    return if (columnWeight == 0f)
        LinearLayout.LayoutParams(columnWidth, columnWidth)
    else
        LinearLayout.LayoutParams(0, 0, columnWeight)
}

fun LinearLayout.buildTableHeaderCell(value: String = "", columnWeight: Float = 0f,
                                      columnWidth: Int = 0, searchBox: LinearLayout? = null) {
    val mHeaderCell = TextView(context).apply {
        setPadding(16, 12, 16, 0)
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
        // Index 0 puts the header above the search field already inside the box.
        searchBox.addView(mHeaderCell, 0)
        addView(searchBox)
    } else {
        // Without a search box, columnWeight is ignored and columnWidth is always used.
        mHeaderCell.layoutParams = LinearLayout.LayoutParams(columnWidth, WRAP_CONTENT)
        addView(mHeaderCell)
    }
}

fun createSearchField(searchPair: SearchPair, viewModel: MatrixDetailsViewModel,
                      layoutInflater: LayoutInflater): LinearLayout? {
    // A null return means the caller gets no search field for this column.
    if (searchPair.fieldName == null || searchPair.queryString == null)
        return null

    val headingSearchBoxView: HeadingSearchBoxBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.heading_search_box, null, false)
    headingSearchBoxView.searchBy = "Search by ${searchPair.queryString!!.toLowerCase()}"
    headingSearchBoxView.run {
        val editText = root.findViewById<ClearableEditText>(R.id.search_edit_text)
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(newValue: String) {
                // Each keystroke sends a copy that keeps fieldName and carries the typed text,
                // leaving searchPair itself unchanged.
                viewModel.searchDebounce.onNext(searchPair.copy(queryString = newValue))
            }
        })
    }

    return headingSearchBoxView.root as LinearLayout
}
