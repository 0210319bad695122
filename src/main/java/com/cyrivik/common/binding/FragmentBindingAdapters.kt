/*
 * Holds an instance binding adapter that loads image URLs with Glide tied to a given fragment's
 * lifecycle. Because the adapter is not static, data binding reaches it through a
 * DataBindingComponent.
 */
package com.cyrivik.common.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.cyrivik.R

class FragmentBindingAdapters(internal val fragment: Fragment) {
    /**
     * Built once per instance and reused for every load this adapter starts.
     */
    private val mGlideRequestOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.ic_image_placeholder)
        .centerCrop()

    @BindingAdapter("imageUrl")
    fun bindImage(imageView: ImageView, url: String?) {
        // Binding the request to the fragment lets Glide pause or clear it with the fragment's
        // lifecycle.
        Glide.with(fragment)
            .load(url)
            .apply(mGlideRequestOptions)
            .transition(withCrossFade())
            .into(imageView)
    }
}
