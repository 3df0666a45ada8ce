/*
 * Shows one product's details in a dialog-styled activity: image, name, price, optional cost
 * figures, configurable information sections, offer rows and recommended products. onCreate runs
 * the steps in a fixed order. initialize loads the product, repositories and offers from the
 * intent's id, and setDialogScreenSize inflates the layout, so every later findViewById depends on
 * it running before them. Recommendations then load asynchronously while the basic info and the
 * information sections are filled in. Sections come from the repository with a built-up "Offer
 * Details" section appended, and getValue resolves each row's text by the field's sourceObject.
 * Add to cart hands the product on and finishes; close plays a shrink-and-fade, then finishes.
 */
package com.rennero.sellquick.modals

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.animation.AnimationSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformation
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ProductInformationField
import com.rennero.sellquick.formulas.offer.model.BasicOffer
import com.rennero.sellquick.formulas.offer.model.OfferProduct
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.repository.AlphaNumeralsRepository
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.ProductInformationsRepository
import com.rennero.sellquick.services.RecommendationService
import com.rennero.sellquick.services.RecommendationsModel
import com.rennero.sellquick.utils.ClassInspector
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.synclibrary.utils.StringUtils

import io.realm.RealmList

import jp.wasabeef.glide.transformations.BlurTransformation

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * Needs a Long under PRODUCT_ID in the intent extras; PRODUCT_POSITION is optional and falls back
 * to -1.
 */
class ProductInfoDialogActivity : BaseActivity() {

    private lateinit var appContext: AppContext

    private lateinit var product: Product

    private lateinit var productInformationsRepository: ProductInformationsRepository

    private lateinit var alphaNumeralsRepository: AlphaNumeralsRepository

    /**
     * Comes from the ProductHolder singleton rather than product.imageUrl, and is what Glide loads
     * for both the foreground and the blurred background image.
     */
    private var glideUrl: Any? = null

    private lateinit var toast: CustomToast

    private var animation: AnimationSet? = null

    /**
     * Sections exactly as the repository returns them; the screen renders copyOfProductInfo, which
     * is a copy of these plus the offer section.
     */
    private lateinit var productInfo: List<ProductInformation>

    private lateinit var copyOfProductInfo: List<ProductInformation>

    /**
     * getValue indexes this list with an offer field's position, so the positions written in
     * addOfferFieldsToProductInfo must be valid indexes into it.
     */
    private lateinit var offersForSelectedProduct: List<OfferProduct>

    private lateinit var currentOffers: MutableList<BasicOffer>

    private lateinit var recommendationService: RecommendationService

    private lateinit var groupContainer: LinearLayout

    /**
     * Filled from PRODUCT_POSITION in initialize, staying -1 when the extra is missing.
     */
    private var position: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setDialogScreenSize calls setContentView, so the inflated views
        // pick it up. initialize must run first because every later step reads product and
        // appContext.
        setTheme(AppSettings.dialogNoTitleTheme)
        initialize()
        setDialogScreenSize()
        fetchProductRecommendations()
        displayProductImageAndBasicInfo()
        initializeProductInfo()
        // Selecting the product goes through the collection helper with an empty search detail,
        // and the dialog closes at once with no animation.
        findViewById<Button>(R.id.add_to_cart).onClick {
            appContext.productCollectionHelper().selectSingleProduct(product, SearchDetail("", "", false, WeighableFieldDetail()))
            finish()
        }
        // The safe call lets the layout leave out a close button; closing waits for the animation,
        // which calls finish itself.
        findViewById<ImageButton>(R.id.close_button)?.onClick {
            triggerScaleDownAnimation()
        }

    }

    /**
     * Shrinks the root view's scale on both axes and its alpha from 1 to 0 over 400 ms. finish is
     * only reached from onAnimationEnd, so the activity stays open until the animation ends.
     */
    private fun triggerScaleDownAnimation() {
        val decorView = window.decorView
        val view = findViewById<LinearLayout>(R.id.itemInfoRootView)

        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)

        val animation = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhAlpha)

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animation.duration = 400
        animation.start()
    }

    /**
     * Portrait takes the full display width and height; landscape takes 70% of the width and 90%
     * of the height. For example, a 1920x1080 landscape display gives a 1344x972 window. The
     * transparent window background leaves only the inflated layout visible, and the root then
     * grows from zero scale and alpha to full over 400 ms, mirroring the close animation.
     */
    private fun setDialogScreenSize() {
        val displayMetrics = resources.displayMetrics
        val widthPercent = if (AppSettings.isPortrait()) 1.0 else 0.7
        val heightPercent = if (AppSettings.isPortrait()) {
            0.9
        } else {
            resources.displayMetrics.heightPixels
        }
        val screenWidth = (displayMetrics.widthPixels * widthPercent).toInt()
        val screenHeight = if (AppSettings.isPortrait()) {
            (displayMetrics.heightPixels * 1.0).toInt()
        } else {
            (displayMetrics.heightPixels * 0.9).toInt()
        }
        // Inflate and set the layout
        setContentView(R.layout.activity_product_info_dialog)

        // Apply changes
        window.setLayout(screenWidth, screenHeight)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val view = findViewById<LinearLayout>(R.id.itemInfoRootView)

        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)

        val animation = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhAlpha)

        animation.duration = 400
        animation.start()
    }


    /**
     * Both !! operators throw if the intent has no extras or the repository finds no product.
     * Bundle.getLong gives 0 when PRODUCT_ID is absent.
     */
    private fun initialize() {
        val bundle = intent.extras
        val productId = bundle!!.getLong(PRODUCT_ID)
        position = intent.extras!!.getInt(PRODUCT_POSITION, -1)
        appContext = AppContext.instance(applicationContext)
        product = appContext.productsRepository().findItemById(productId)!!
        glideUrl = ProductHolder.instance().glideUrl

        productInformationsRepository = appContext.productInformationsRepository()
        recommendationService = appContext.recommendationService()
        alphaNumeralsRepository = appContext.alphaNumeralsRepository()

        // Must come after product is assigned, because the offer filter reads product.price.
        initializeOffersInfo(productId)
        toast = CustomToast(this)

    }

    /**
     * Before the request the scroll view gets weight 3.5 and the recommendation area 2.5 in the
     * parent's vertical split. An empty or invalid result moves the weights to 6.0 and 0.0 so the
     * details fill the space, and replaces the data with an empty map so rendering still runs on
     * nothing. A failure is logged with the string resource as tag and then handled as an empty
     * success, so both paths collapse the area the same way.
     */
    private fun fetchProductRecommendations() {
        val recommendedProductContainer = findViewById<LinearLayout>(R.id.cart_recommendation_group_parent_view)
        val recommendationContainerLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, 0, 3.5f
        )
        val updatedRecommendationContainerLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 2.5f)
        val mainScrollViewContainer = findViewById<ScrollView>(R.id.scrollView)
        mainScrollViewContainer.layoutParams = recommendationContainerLayoutParams
        recommendedProductContainer.layoutParams = updatedRecommendationContainerLayoutParams
        
        val referenceItems = recommendationService.buildReferenceItems(product.id)
        val cartCustomerId = appContext.activityContext().shoppingCartFragment.customerId
        val productCategoryId = product.categoryId

        val recommendationsModel = RecommendationsModel("product", cartCustomerId, productCategoryId, referenceItems)

        recommendationService.fetchRecommendations(object : CompletionHandler<LinkedHashMap<String, Any>>() {
            override fun onSuccess(successObject: LinkedHashMap<String, Any>) {
                var productGroupsData: LinkedHashMap<String, Any> = successObject
                if (productGroupsData.isEmpty() || !appContext.productCollectionHelper().isRecommendationValid(productGroupsData)) {
                    val productContainerLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 6.0f)
                    val recommendationContainerLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.0f)
                    val mainScrollViewContainer = findViewById<ScrollView>(R.id.scrollView)
                    mainScrollViewContainer.layoutParams = productContainerLayoutParams
                    recommendedProductContainer.layoutParams = recommendationContainerLayoutParams
                    productGroupsData = linkedMapOf()
                }
                val productsRecommendation = recommendationService.constructProductGroupsData(productGroupsData, false, false)
                initializeProductRecommendations(productsRecommendation)
            }

            override fun onFailure(throwable: Throwable) {
                Log.d(fetchString(R.string.unable_to_fetch_personalized_recommendations), throwable.message ?: "")
                onSuccess(linkedMapOf())
            }
        }, recommendationsModel)

    }

    /**
     * The fragment's showGroupItems draws the recommendation groups into the container;
     * groupContainer is only assigned here, inside the fetch callback.
     */
    fun initializeProductRecommendations(recommendations: ArrayList<HashMap<String, Any>>) {
        groupContainer = findViewById<View>(R.id.cart_recommendation_group_parent_linearlayout) as LinearLayout
        appContext.activityContext().productCollectionFragment.showGroupItems(recommendations, groupContainer, null, false)
    }

    /**
     * When the shopping cart has no offer management, both lists start empty. Otherwise the
     * current offers are narrowed to those matching this product's id and price.
     */
    private fun initializeOffersInfo(productId: Long) {
        var offerManagement = appContext.activityContext().shoppingCartFragment.offerManagement
        currentOffers = offerManagement?.currentOffer ?: ArrayList()
        offersForSelectedProduct = offerManagement?.filterOfferDetailsForSelectedProduct(currentOffers, product.price, productId) ?: ArrayList()
    }


    /**
     * The alias text and its splitter are hidden together when the alias is null or empty. The
     * DISPLCLOV switch shows product.cost, and DISPURLOV shows the purchase cost. That cost is
     * alphanumeric-encoded when either ALPHA_PR or PURALPHA is on, and currency-formatted
     * otherwise.
     */
    private fun displayProductImageAndBasicInfo() {
        val productImageUrl = product.imageUrl
        findViewById<TextView>(R.id.product_name).text = product.name
        findViewById<TextView>(R.id.productAliasName).text = product.aliasName
        if (product.aliasName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.productAliasName).visibility = View.GONE
            findViewById<TextView>(R.id.splitter).visibility = View.GONE
        }
        findViewById<TextView>(R.id.price).text = GftCurrencyFormatter.format(product.price.toString())

        val isDisplayLandingCost = appContext.configurationFactory().configForKey("DISPLCLOV").switchValue()
        if (isDisplayLandingCost) {
            findViewById<LinearLayout>(R.id.landing_cost_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.landing_cost).text = GftCurrencyFormatter.format(product.cost.toString())
        }

        val isDisplayPurchaseCost = appContext.configurationFactory().configForKey("DISPURLOV").switchValue()
        if (isDisplayPurchaseCost) {
            findViewById<LinearLayout>(R.id.purchase_cost_layout).visibility = View.VISIBLE
            if (appContext.configurationFactory().configForKey("ALPHA_PR").switchValue()) {
                findViewById<TextView>(R.id.purchase_cost).text = purchasePriceInAlphanumeric()
            } else {
                if (appContext.configurationFactory().configForKey("PURALPHA").switchValue()) {
                    findViewById<TextView>(R.id.purchase_cost).text = purchasePriceInAlphanumeric()
                } else {
                    findViewById<TextView>(R.id.purchase_cost).text = GftCurrencyFormatter.format(product.purchasePrice.toString())
                }
            }
        }

        // Only when both the remote and the local image URLs are empty does the method post a
        // name-based avatar after 500 ms and return before Glide runs. A local URL alone is enough
        // for the Glide path.
        if (StringUtils.isNullOrEmpty(productImageUrl)) {
            if (StringUtils.isNullOrEmpty(product.imageLocalUrl)) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        ImageUtils.fillImageViewWithAvatarForPlaceHolder(findViewById<ImageView>(R.id.product_detail_image), product.name, "RECTANGLE", appContext, "product_info")
                    }
                }, 500)
                return
            }
        }
        // Loads glideUrl rather than productImageUrl, with a text drawable of the product name
        // showing until the image arrives.
        Glide.with(this).load(glideUrl)
                .apply(RequestOptions.fitCenterTransform().placeholder(ImageUtils.getTextDrawableForProductInfo(product.name, "RECTANGLE", appContext.activityContext())))
                .into(findViewById<View>(R.id.product_detail_image) as ImageView)
    }

    /**
     * Builds the string character by character from purchasePrice.toString(): a '.' is kept as is,
     * and every other character, including a minus sign if present, is looked up in the repository
     * as a digit. For 12.5 the result is the codes for '1' and '2', then '.', then the code for
     * '5'.
     */
    private fun purchasePriceInAlphanumeric(): String {
        val purchasePrice = product.purchasePrice.toString()
        var value = ""
        for (char in purchasePrice) {
            if (char == '.') {
                value += "."
            } else {
                value += alphaNumeralsRepository.findAlphaNumeralForDigit(char.toString())
            }
        }
        return value
    }

    /**
     * Applies only in landscape, drawing glideUrl blurred with radius 25 and sampling 3 into the
     * background image view.
     */
    private fun loadBackgroundImage() {

        if (!AppSettings.isPortrait()) {
            Glide.with(this).load(glideUrl)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                    .into(findViewById<View>(R.id.product_detail_image_background) as ImageView)
        }
    }

    /**
     * The tax section's expected name depends on the isZoho flag. A section is rendered only when
     * none of its fields has a null sourceObject. So the offer section built with no offers, still
     * holding its null-sourced template field, is skipped. With offers, the template is cleared
     * first and the section shows. Every rendered section except the first is preceded by a
     * splitter.
     */
    private fun initializeProductInfo() {
        val TAX_INFO_STRING = if (appContext.appSettings().isZoho) TAX_INFO else TAX_DETAILS;

        productInfo = productInformationsRepository.findAll()
        copyOfProductInfo = addOfferFieldsToProductInfo(productInfo)
        for (position in 0..copyOfProductInfo.size - 1) {
            val productInformation = copyOfProductInfo[position]
            val productInformationFields = productInformation.productInformationFields.toList().filter { it.sourceObject == null };
            if (productInformationFields.isEmpty()) {
                if (position != 0 && position < copyOfProductInfo.size) {
                    addViewSplitter()
                }
                if (productInformation.name == TAX_INFO_STRING) {
                    // The tax section is left out when the product is GST exempted or the
                    // organisation's GST registration type is "Composite".
                    if (product.isGstExempted || LocationRepository.getOrgGstRegType(appContext, true) == "Composite") continue
                }
                initialiseProductInformationUiSection(productInformation)
            }
        }
    }

    /**
     * Adds the section header first, then one row per field that has a sourceObject. Only the
     * PRODUCT_INFO section receives the extra description field, and the header appears even when
     * no field row follows it.
     */
    private fun initialiseProductInformationUiSection(productInformation: ProductInformation) {
        val productDescription = product.description
        val copyOfProductInfoFields = addExtraProductInformationField(productInformation, PRODUCT_INFO, fieldToAdd = productDescription)
        addProductInfoSection(productInformation)
        for (productInformationFieldIterator in 0..copyOfProductInfoFields.size - 1) {
            val productInformationField = copyOfProductInfoFields[productInformationFieldIterator]
            if (productInformationField.sourceObject != null) {
                addProductInformationFields(productInformationField)
            }
        }
    }

    /**
     * Works on a copy from getDeepCopy, so the fields added here do not touch the repository's
     * object. The isZoho flag returns the copy unchanged. fieldToAdd only gates the addition by
     * being non-empty; the row's value is read later from the product by field name. With three
     * existing fields, the new one gets id 4 and position 4.
     */
    private fun addExtraProductInformationField(productInformation: ProductInformation, sectionName: String, fieldToAdd: String): RealmList<ProductInformationField> {
        val copyOfProductInfoPerSection = appContext.realmRepository().getDeepCopy<ProductInformation>(productInformation)!!
        if (appContext.appSettings().isZoho) return copyOfProductInfoPerSection.productInformationFields
        if (productInformation.name == sectionName && fieldToAdd.isNotEmpty()) {
            val productInformationField = ProductInformationField();
            val additionalProductInfoField: AdditionalProductInfoField? = getAdditionalInfo(sectionName);
            productInformationField.id = (copyOfProductInfoPerSection.productInformationFields.size + 1).toLong()
            productInformationField.field = additionalProductInfoField?.field ?: "";
            productInformationField.fieldType = additionalProductInfoField?.fieldType ?: "";
            productInformationField.position = (copyOfProductInfoPerSection.productInformationFields.size + 1)
            productInformationField.name = additionalProductInfoField?.name ?: "";
            productInformationField.sourceObject = additionalProductInfoField?.sourceObject ?: "";
            productInformationField.status = additionalProductInfoField?.status ?: "";
            copyOfProductInfoPerSection.productInformationFields.addAll(listOf(productInformationField))

        }
        return copyOfProductInfoPerSection.productInformationFields;
    }

    /**
     * Template for a field appended to a section; its values are copied into a new
     * ProductInformationField.
     */
    data class AdditionalProductInfoField(val field: String, val fieldType: String, val name: String, val status: String, val sourceObject: String)

    /**
     * Only PRODUCT_INFO has a template, which reads the product's "description" property through
     * the "Product" source. Any other name gives null, and the caller then falls back to empty
     * strings.
     */
    private fun getAdditionalInfo(sectionName: String): AdditionalProductInfoField? {
        return if (sectionName == PRODUCT_INFO) AdditionalProductInfoField("description", "Text", "Product Description", "Active", "Product") else null;
    }

    /**
     * Each row has weightSum 2, and the label and the value each take weight 1, so they split the
     * width evenly. MRP and Selling price rows appear only when their config value is "" or "1".
     * Any other value drops the row. The config keys are passed exactly as written, trailing
     * spaces included.
     */
    private fun addProductInformationFields(productInformationField: ProductInformationField) {
        //row created for each product Information fields
        val infoRow = LinearLayout(applicationContext)
        infoRow.orientation = LinearLayout.HORIZONTAL
        val rowLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rowLayoutParams.setMargins(0, 5, 5, 5)
        infoRow.layoutParams = rowLayoutParams
        infoRow.weightSum = 2f

        if (productInformationField.name == "MRP") {
            val mrpValue = appContext.configurationFactory().configForKey("SMRP      ").dataValue()
            if (mrpValue == "" || mrpValue == "1") {
                addProductInfoToLayout(productInformationField, infoRow)
            }
        } else if (productInformationField.name == "Selling price") {
            val sellingPriceValue = appContext.configurationFactory().configForKey("SSELL      ").dataValue()
            if (sellingPriceValue == "" || sellingPriceValue == "1") {
                addProductInfoToLayout(productInformationField, infoRow)
            }
        } else {
            addProductInfoToLayout(productInformationField, infoRow)
        }
    }

    /**
     * The label is added before the value so that the name sits left and the value right, and the
     * row is attached only after both are in it.
     */
    private fun addProductInfoToLayout(productInformationField: ProductInformationField, infoRow: LinearLayout) {
        //field name displayed
        addLabel(productInformationField, infoRow)
        //field value displayed
        addData(productInformationField, infoRow)
        //each rows added
        findViewById<LinearLayout>(R.id.product_info_layout).addView(infoRow)
    }

    /**
     * For "Price Details", when both the MRP and the selling-price configs are "0", the header
     * text becomes the disabled message in regular black type. An empty config value still shows
     * the normal header, matching the row rules in addProductInformationFields. Every branch
     * attaches the header.
     */
    private fun addProductInfoSection(productInformation: ProductInformation) {
        val productInfoName = updateProductInfoSectionStyle(productInformation)

        if (productInformation.name == "Price Details") {
            val mrpValue = appContext.configurationFactory().configForKey("SMRP      ").dataValue()
            val sellingPriceValue = appContext.configurationFactory().configForKey("SSELL      ").dataValue()

            if (mrpValue == "0" && sellingPriceValue == "0") {
                productInfoName.text = getString(R.string.price_details_disabled)
                productInfoName.setTypeface(null)
                productInfoName.textColor = ContextCompat.getColor(applicationContext, R.color.black)
                findViewById<LinearLayout>(R.id.product_info_layout).addView(productInfoName)
            } else {
                findViewById<LinearLayout>(R.id.product_info_layout).addView(productInfoName)
            }
        } else {
            findViewById<LinearLayout>(R.id.product_info_layout).addView(productInfoName)
        }
    }

    /**
     * Only builds the bold 16sp section header; the caller decides its text overrides and attaches
     * it.
     */
    private fun updateProductInfoSectionStyle(productInformation: ProductInformation): TextView {
        //section names (product Information,price details ...) generated
        val productInfoName = TextView(applicationContext)
        productInfoName.text = productInformation.name
        productInfoName.setTypeface(productInfoName.typeface, Typeface.BOLD)
        val productInfoLayoutParamsLayoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        productInfoLayoutParamsLayoutParams.setMargins(0, 5, 0, 7)
        productInfoName.layoutParams = productInfoLayoutParamsLayoutParams
        productInfoName.textSize = 16f
        productInfoName.textColor = ContextCompat.getColor(applicationContext, R.color.sellquick_black)
        return productInfoName;
    }

    /**
     * Appends a section with id and position 4 to the copied list. It starts with a null-sourced
     * "Offer Name" template, which the first loop pass clears. Per offer, a name row is added when
     * the name is non-empty, and a "Special Rate" row unless offerAppliedPrice is 0.0. Both rows
     * store the offer's index as position. For offers ("A", 90.0) and ("", 0.0), the section ends
     * with two rows at position 0.
     */
    private fun addOfferFieldsToProductInfo(productInfo: List<ProductInformation>): List<ProductInformation> {
        val copyOfProductInfo = appContext.realmRepository().getDeepCopy<ProductInformation>(productInfo)!!
        val offersDetailsSize = offersForSelectedProduct.size
        val offerDetails = ProductInformation()
        offerDetails.id = 4
        offerDetails.name = OFFER_DETAILS
        offerDetails.position = 4
        offerDetails.status = "Active"

        val offerName = ProductInformationField()
        offerName.id = 1
        offerName.name = "Offer Name"
        offerName.field = "name"
        offerName.sourceObject = null
        offerName.position = 1
        offerName.fieldType = "Text"
        offerName.status = "Active"

        offerDetails.productInformationFields.addAll(listOf(offerName))

        var index = 1

        for (offerIterator in 0..offersDetailsSize - 1) {

            if (index != 0) {
                offerDetails.productInformationFields.clear()
                index = 0
            }

            if (offersForSelectedProduct.isEmpty() || offersForSelectedProduct[offerIterator].name != "") {
                val offerNameField = ProductInformationField()
                offerNameField.id = (offerIterator + 1).toLong()
                offerNameField.name = "Offer Name"
                offerNameField.field = "name"
                offerNameField.sourceObject = "Offer"
                offerNameField.position = (offerIterator)
                offerNameField.fieldType = "Text"
                offerNameField.status = "Active"
                offerDetails.productInformationFields.addAll(listOf(offerNameField))
            }
            if (!offersForSelectedProduct.isEmpty() && offersForSelectedProduct[offerIterator].offerAppliedPrice == 0.0) continue

            val offerAppliedPrice = ProductInformationField()
            offerAppliedPrice.id = (offerIterator + 1).toLong()
            offerAppliedPrice.name = "Special Rate"
            offerAppliedPrice.field = "offerAppliedPrice"
            offerAppliedPrice.sourceObject = "Offer"
            offerAppliedPrice.position = (offerIterator)
            offerAppliedPrice.fieldType = "Number"
            offerAppliedPrice.status = "Active"
            offerDetails.productInformationFields.addAll(listOf(offerAppliedPrice))

        }
        copyOfProductInfo.add(offerDetails)
        return copyOfProductInfo;
    }

    /**
     * The value fills its half of the row with end gravity, so the text lines up on the right; the
     * text comes from getValue.
     */
    private fun addData(productInformationField: ProductInformationField, infoRow: LinearLayout) {
        //data generated for value
        val data = TextView(applicationContext)
        data.gravity = Gravity.END
        val dataWeightLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        data.layoutParams = dataWeightLayoutParams
        data.text = getValue(productInformationField)
        data.textSize = 16f
        data.textColor = ContextCompat.getColor(applicationContext, R.color.sellquick_black)
        infoRow.addView(data)
    }

    /**
     * The label takes the other weight-1 half of the row, showing the field's display name.
     */
    private fun addLabel(productInformationField: ProductInformationField, infoRow: LinearLayout) {
        //field names generated
        val name = TextView(applicationContext)
        val newInfoRowLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        name.layoutParams = newInfoRowLayoutParams
        name.textColor = ContextCompat.getColor(applicationContext, R.color.sellquick_black)
        name.text = productInformationField.name
        name.textSize = 16f
        infoRow.addView(name)
    }

    /**
     * Uses 10 dp vertical margins and a 1 dp line, converting dp to pixels as dp * density + 0.5
     * truncated. At density 2.0 that gives 20 px margins and a 2 px line. The margins are set
     * after assignment but still apply, because the layout holds the same params object.
     */
    private fun addViewSplitter() {
        // New LinearLayout for horizontal splitter
        val splitterLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val splitterLayout = LinearLayout(applicationContext).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = splitterLayoutParams
        }
        splitterLayoutParams.setMargins(
                0,
                (10 * resources.displayMetrics.density + 0.5f).toInt(),
                0,
                (10 * resources.displayMetrics.density + 0.5f).toInt()
        )
        // Create and add horizontal view to the new LinearLayout
        val view = View(applicationContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (1 * this@ProductInfoDialogActivity.resources.displayMetrics.density + 0.5f).toInt()
            )
            backgroundColor = Color.parseColor("#DDE3EF")
        }
        splitterLayout.addView(view)

        // Add the new LinearLayout containing the horizontal view to the main LinearLayout
        findViewById<LinearLayout>(R.id.product_info_layout).addView(splitterLayout)
    }

    /**
     * For "Product", the field's named property is read from product through ClassInspector and
     * currency-formatted when fieldType is "Currency". Stock on a product without inventory
     * tracking becomes "NA" only under the isZoho flag. For "Offer", the field's position picks
     * the offer from offersForSelectedProduct. "Custom" is resolved by the repository, and any
     * other value, null included, shows "None".
     */
    private fun getValue(productInformationField: ProductInformationField): String {
        val sourceObjectName = productInformationField.sourceObject;
        when (sourceObjectName) {
            "Product" -> {
                val classInspector = ClassInspector<Any>()
                val fieldName = productInformationField.field
                var value = classInspector.getValue(product, fieldName)
                if (productInformationField.fieldType == "Currency") value = GftCurrencyFormatter.format(value)
                if (fieldName == "stock" && !product.isInventoryTracking) {
                    value = if (appContext.appSettings().isZoho) "NA" else value
                }
                return value
            }
            "Offer" -> {
                val offerProduct = offersForSelectedProduct[productInformationField.position]
                return productInformationsRepository.getOfferValue(offerProduct, productInformationField)
            }
            "Custom" -> return productInformationsRepository.getValue(product, productInformationField);
            else -> return "None";
        }
    }

    /**
     * PRODUCT_ID and PRODUCT_POSITION are intent extra keys; the other constants are matched
     * against ProductInformation.name to find specific sections.
     */
    companion object {

        const val PRODUCT_ID = "PRODUCT_ID"

        const val PRODUCT_INFO = "Product Information"

        const val OFFER_DETAILS = "Offer Details"

        const val PRODUCT_POSITION = "PRODUCT_POSITION"

        const val TAX_DETAILS = "Tax Details"
        const val TAX_INFO = "Tax Info"
    }

}
