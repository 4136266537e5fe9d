/*
 * Feeds a card's view through LiveData. setCard stores the card and publishes its image URL, acted
 * state, button enablement, texts, colors and rounded ripple backgrounds. A click reads the card's
 * button link and either opens it as a deep link or posts to it on the IO scheduler. A successful
 * post marks the card acted, disables the button and republishes the styling. setCard must run
 * first, because the later calls dereference the stored card with !!.
 */
package com.nordetro.prayerfeed.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.lifecycle.MutableLiveData
import com.calrirex.configurableui.parseColor
import com.calrirex.network.model.response.SimpleData
import com.calrirex.network.model.response.post.Card
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.repository.Repository
import com.nordetro.repository.RepositoryErrorHandler
import com.nordetro.utils.PathUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.defaults.drawabletoolbox.DrawableBuilder

class CardPresenter(
    private val activity: Activity
) {

    /**
     * Null until setCard; setHasActed, updateViewModel and onCardClicked throw if they run before
     * then.
     */
    private var card: Card? = null
    private val repository: Repository = BaseApplication.getRepository()
    private val errorHandler: RepositoryErrorHandler = RepositoryErrorHandler(activity)

    /**
     * All of these are set with postValue, which hands the value to the main thread later, so
     * several posts in a row may reach observers only as the last one.
     */
    var backgroundImageUrl: MutableLiveData<String> = MutableLiveData()
    var hasActed: MutableLiveData<Boolean> = MutableLiveData()
    var bodyText: MutableLiveData<String> = MutableLiveData()
    var bodyTextColor: MutableLiveData<Int> = MutableLiveData()
    var bodyBackground: MutableLiveData<Drawable> = MutableLiveData()
    var buttonText: MutableLiveData<String> = MutableLiveData()
    var buttonTextColor: MutableLiveData<Int> = MutableLiveData()
    var isButtonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var buttonBackground: MutableLiveData<Drawable> = MutableLiveData()

    fun setCard(card: Card) {
        this.card = card
        setupView(card)
    }

    private fun setupView(card: Card) {
        // Inside run, the bare backgroundImageUrl and hasActed are the card's own properties, so
        // the LiveData targets need the this@CardPresenter qualifier.
        card.run {
            this@CardPresenter.backgroundImageUrl.postValue(backgroundImageUrl)
            this@CardPresenter.hasActed.postValue(hasActed)
            isButtonEnabled.postValue(hasActed.not())
        }
        updateViewModel()
    }

    /**
     * Writes the flag to both the LiveData and the card object so that the following
     * updateViewModel reads the updated card, then republishes texts and styling.
     */
    fun setHasActed() {
        hasActed.postValue(true)
        card!!.hasActed = true
        isButtonEnabled.postValue(false)
        updateViewModel()
    }

    private fun updateViewModel() {
        var retValue = card!!.getBodyText()
        bodyText.postValue(retValue)
        // Color.WHITE is the default handed to parseColor along with the card's nullable color
        // string.
        bodyTextColor.postValue(card?.getBodyTextColor().parseColor(Color.WHITE))
        buttonText.postValue(card!!.getButtonText())
        buttonTextColor.postValue(card?.getButtonTextColor().parseColor(Color.WHITE))
        val drawable: Drawable? = getBodyBackground()

        bodyBackground.postValue(drawable)
        buttonBackground.postValue(getButtonBackground())
    }

    /**
     * Fill and border both default to transparent here, while the button version defaults its
     * border to white.
     */
    private fun getBodyBackground(): Drawable? {
        return with(card) {
            val backgroundColor = this?.getBodyBackgroundColor().parseColor(
                Color.TRANSPARENT
            )
            val borderColor = this?.getBodyBorderColor().parseColor(Color.TRANSPARENT)
            createRectDrawable(
                cornerRadius = activity.resources.getDimensionPixelSize(R.dimen.card_body_corner_radius),
                strokeWidth = activity.resources.getDimensionPixelSize(R.dimen.card_body_stroke_width),
                backgroundColor = backgroundColor,
                borderColor = borderColor
            )
        }
    }

    private fun getButtonBackground(): Drawable? {
        return with(card) {
            val backgroundColor = this?.getButtonBackgroundColor().parseColor(
                Color.TRANSPARENT
            )
            val borderColor = this?.getButtonBorderColor().parseColor(Color.WHITE)
            createRectDrawable(
                cornerRadius = activity.resources.getDimensionPixelSize(R.dimen.card_button_corner_radius),
                strokeWidth = activity.resources.getDimensionPixelSize(R.dimen.card_button_stroke_width),
                backgroundColor = backgroundColor,
                borderColor = borderColor
            )
        }
    }

    /**
     * Sizes are pixels from getDimensionPixelSize; the light-gray ripple gives touch feedback over
     * the solid fill.
     */
    private fun createRectDrawable(
        @Px cornerRadius: Int,
        @Px strokeWidth: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt borderColor: Int
    ): Drawable =
        DrawableBuilder()
            .rectangle()
            .cornerRadius(cornerRadius)
            .solidColor(backgroundColor)
            .strokeWidth(strokeWidth)
            .strokeColor(borderColor)
            .ripple()
            .rippleColor(Color.LTGRAY)
            .build()


    fun onCardClicked() {
        // Despite its name, this local holds the card's button, and its component3() is used as
        // the link. A missing button or an empty link ends the click without action.
        val card = card!!.button
        if (card == null || TextUtils.isEmpty(card.component3())) {
            return
        }
        // Repeats the call because a function result cannot be smart-cast by the earlier isEmpty
        // check.
        val link = card.component3() ?: return
        // Deep links open through the intent builder; any other link is posted with an empty body.
        if (PathUtil.isDeeplink(link)) {
            handleDeeplink(link)
        } else {
            handlePostLink(link, mapOf())
        }
    }

    private fun handleDeeplink(url: String?) {
        if (url == null) {
            return
        }

        // Builds the intent from the activity and starts it immediately.
        DeepLinkIntentBuilder.createFrom(activity)
            .withLink(url)
            .start()
    }


    /**
     * Posts the given data to the button url and marks the card as acted on success.
     * @param url the post url (the button url)
     * @param data the posted body
     */
    private fun handlePostLink(url: String, data: Map<String, Any>) {
        val single: Single<SimpleData> = repository.postToUrlWithParams(url, data)
            .subscribeOn(Schedulers.io()) // this is a network call, so we tap into the IO Scheduler so we don't run on the MainThread
            .observeOn(AndroidSchedulers.mainThread()) // makes sure to return the callback on the MainThread so we can update the layout

        // A success goes to onPostLinkSuccess on the main thread; any error is passed to
        // errorHandler and the card stays not acted.
        single.subscribe(
            { response: SimpleData ->
                onPostLinkSuccess(response)
            },
            { error ->
                errorHandler.handleRepositoryError(error)
            }
        )
    }

    private fun onPostLinkSuccess(response: SimpleData) {
        // A reply that is not successful leaves the button enabled, so the user can tap again.
        if (!response.isSuccessful) {
            return
        }
        setHasActed()
    }
}
