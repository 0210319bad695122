/*
 * Binds the advanced-description edit screen layout: it holds the layout's views, keeps six
 * click-listener variables and a view model, and installs listeners on five element buttons and
 * the main fab. Each listener setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose bits are set. Text, media, twitter, document and fab listeners are wrapped in
 * reusable forwarding objects, while the element button gets one fixed callback that looks up
 * mButtonBtnListener on each click. Static inflate and bind methods create instances.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivik.allcal.BR;
import com.cyrivik.allcal.R;
import com.cyrivik.events.edit.ui.CustomFab;
import com.cyrivik.events.edit.ui.model.EditEventAdvancedDescriptionViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implementing Listener lets the shared OnClickListener created in the constructor route clicks
 * back into _internalCallbackOnClick with its source id.
 */
public class ActivityEditEventAdvancedDescriptionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots 7 to 13 in the
     * bindings array; slots 0 to 6 are the root and the views found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view_edit_advanced_description, 7);
        sViewsWithIds.put(com.cyrivik.R.id.background, 8);
        sViewsWithIds.put(com.cyrivik.R.id.element_text_label, 9);
        sViewsWithIds.put(com.cyrivik.R.id.element_media_label, 10);
        sViewsWithIds.put(com.cyrivik.R.id.element_button_label, 11);
        sViewsWithIds.put(com.cyrivik.R.id.element_twitter_label, 12);
        sViewsWithIds.put(com.cyrivik.R.id.element_document_label, 13);
    }
    // views
    @NonNull
    public final View background;
    @NonNull
    public final CustomFab elementButton;
    @NonNull
    public final TextView elementButtonLabel;
    @NonNull
    public final CustomFab elementDocument;
    @NonNull
    public final TextView elementDocumentLabel;
    @NonNull
    public final CustomFab elementMedia;
    @NonNull
    public final TextView elementMediaLabel;
    @NonNull
    public final CustomFab elementText;
    @NonNull
    public final TextView elementTextLabel;
    @NonNull
    public final CustomFab elementTwitter;
    @NonNull
    public final TextView elementTwitterLabel;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final RecyclerView recyclerViewEditAdvancedDescription;
    // variables
    private OnClickListenerImpl1 mDocumentBtnClickListener;
    /**
     * Like mDocumentBtnClickListener above, these forwarding wrappers are created on first need
     * and reused on every later rebind: Impl3 serves media, plain Impl text, Impl2 twitter and
     * Impl4 the fab.
     */
    private OnClickListenerImpl3 mMediaBtnClickListener;
    private OnClickListenerImpl mTextBtnClickListener;
    private OnClickListenerImpl2 mTwitterBtnClickListener;
    private OnClickListenerImpl4 mFabClickListener;
    @Nullable
    private android.view.View.OnClickListener mButtonBtnListener;
    @Nullable
    private android.view.View.OnClickListener mDocumentBtnListener;
    @Nullable
    private android.view.View.OnClickListener mMediaBtnListener;
    @Nullable
    private android.view.View.OnClickListener mTextBtnListener;
    @Nullable
    private android.view.View.OnClickListener mTwitterBtnListener;
    /**
     * Single callback with source id 1, set on elementButton only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @Nullable
    private android.view.View.OnClickListener mFabListener;
    @Nullable
    private EditEventAdvancedDescriptionViewModel mViewModel;
    /**
     * Starts with every bit set, so the object counts as pending until the first executeBindings
     * clears it; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    public ActivityEditEventAdvancedDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 14 views of the layout into one array indexed by slot, using binding tags
        // for slots 0 to 6 and sViewsWithIds for slots 7 to 13.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.background = (View) bindings[8];
        this.elementButton = (CustomFab) bindings[3];
        // Clears the binding marker tag once the view has been found; views in slots 7 to 13 are
        // found by id and are left untouched.
        this.elementButton.setTag(null);
        this.elementButtonLabel = (TextView) bindings[11];
        this.elementDocument = (CustomFab) bindings[5];
        this.elementDocument.setTag(null);
        this.elementDocumentLabel = (TextView) bindings[13];
        this.elementMedia = (CustomFab) bindings[2];
        this.elementMedia.setTag(null);
        this.elementMediaLabel = (TextView) bindings[10];
        this.elementText = (CustomFab) bindings[1];
        this.elementText.setTag(null);
        this.elementTextLabel = (TextView) bindings[9];
        this.elementTwitter = (CustomFab) bindings[4];
        this.elementTwitter.setTag(null);
        this.elementTwitterLabel = (TextView) bindings[12];
        this.fab = (FloatingActionButton) bindings[6];
        this.fab.setTag(null);
        this.mainContainer = (ConstraintLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.recyclerViewEditAdvancedDescription = (RecyclerView) bindings[7];
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs after mCallback exists and forces a full rebind, so every view gets its listener
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit: every mask in executeBindings includes it, so all
                // six click listeners are installed again. Assigning rather than OR-ing drops
                // single bits already set, since the full pass covers them anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from a setter or a full rebind, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match BR: 38 textBtnListener, 22 mediaBtnListener, 45 twitterBtnListener, 43
        // buttonBtnListener, 2 documentBtnListener, 46 fabListener, 24 viewModel. A value of the
        // wrong type fails the cast with ClassCastException.
        if (38 == variableId) {
            setTextBtnListener((android.view.View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setMediaBtnListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setTwitterBtnListener((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setButtonBtnListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setDocumentBtnListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setFabListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((EditEventAdvancedDescriptionViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores first, then sets bit 0x1 under the lock so executeBindings sees the new value, then
     * notifies observers of BR.textBtnListener and schedules a rebind; the other listener setters
     * follow the same steps with their own bits.
     */
    public void setTextBtnListener(@Nullable android.view.View.OnClickListener TextBtnListener) {
        this.mTextBtnListener = TextBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textBtnListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTextBtnListener() {
        return this.mTextBtnListener;
    }
    public void setMediaBtnListener(@Nullable android.view.View.OnClickListener MediaBtnListener) {
        this.mMediaBtnListener = MediaBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mediaBtnListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getMediaBtnListener() {
        return this.mMediaBtnListener;
    }
    public void setTwitterBtnListener(@Nullable android.view.View.OnClickListener TwitterBtnListener) {
        this.mTwitterBtnListener = TwitterBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.twitterBtnListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTwitterBtnListener() {
        return this.mTwitterBtnListener;
    }
    /**
     * Bit 0x8 is in none of the masks in executeBindings: elementButton keeps mCallback, which
     * reads mButtonBtnListener at click time, so a new value takes effect on the next click
     * without any view update.
     */
    public void setButtonBtnListener(@Nullable android.view.View.OnClickListener ButtonBtnListener) {
        this.mButtonBtnListener = ButtonBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonBtnListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getButtonBtnListener() {
        return this.mButtonBtnListener;
    }
    public void setDocumentBtnListener(@Nullable android.view.View.OnClickListener DocumentBtnListener) {
        this.mDocumentBtnListener = DocumentBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.documentBtnListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDocumentBtnListener() {
        return this.mDocumentBtnListener;
    }
    public void setFabListener(@Nullable android.view.View.OnClickListener FabListener) {
        this.mFabListener = FabListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fabListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getFabListener() {
        return this.mFabListener;
    }
    /**
     * Only stores the reference; unlike the listener setters it sets no dirty bit, sends no
     * notification and requests no rebind.
     */
    public void setViewModel(@Nullable EditEventAdvancedDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public EditEventAdvancedDescriptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With zero observable fields passed to the superclass, no field change ever needs a rebind,
     * so this always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter running at the same time leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener textBtnListener = mTextBtnListener;
        android.view.View.OnClickListener mediaBtnListener = mMediaBtnListener;
        android.view.View.OnClickListener twitterBtnListener = mTwitterBtnListener;
        android.view.View.OnClickListener buttonBtnListener = mButtonBtnListener;
        android.view.View.OnClickListener documentBtnListener = mDocumentBtnListener;
        android.view.View.OnClickListener fabListener = mFabListener;
        OnClickListenerImpl androidViewViewOnClickListenerTextBtnListener = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerMediaBtnListener = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerTwitterBtnListener = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerDocumentBtnListener = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerFabListener = null;

        // Each mask pairs one listener's own bit with the full-rebind bit 0x80. Example: after
        // only setMediaBtnListener, dirtyFlags is 0x2, so only the 0x82 tests pass and only
        // elementMedia is updated. A null listener leaves the wrapper variable null, so the later
        // setOnClickListener call clears that view's listener.
        if (((dirtyFlags & 0x81L) != 0) && (textBtnListener != null)) {
                // read textBtnListener == null ? null : textBtnListener::onClick
                androidViewViewOnClickListenerTextBtnListener = ((mTextBtnClickListener == null) ? (mTextBtnClickListener = new OnClickListenerImpl()) : mTextBtnClickListener).setValue(textBtnListener);
        }
        if (((dirtyFlags & 0x82L) != 0) && (mediaBtnListener != null)) {
                // read mediaBtnListener == null ? null : mediaBtnListener::onClick
                androidViewViewOnClickListenerMediaBtnListener = ((mMediaBtnClickListener == null) ? (mMediaBtnClickListener = new OnClickListenerImpl3()) : mMediaBtnClickListener).setValue(mediaBtnListener);
        }
        if (((dirtyFlags & 0x84L) != 0) && (twitterBtnListener != null)) {
                // read twitterBtnListener == null ? null : twitterBtnListener::onClick
                androidViewViewOnClickListenerTwitterBtnListener = ((mTwitterBtnClickListener == null) ? (mTwitterBtnClickListener = new OnClickListenerImpl2()) : mTwitterBtnClickListener).setValue(twitterBtnListener);
        }
        // Because the wrapper object is kept and only its target is swapped, a view that already
        // holds it forwards to the new listener even before setOnClickListener runs again.
        if (((dirtyFlags & 0x90L) != 0) && (documentBtnListener != null)) {
                // read documentBtnListener == null ? null : documentBtnListener::onClick
                androidViewViewOnClickListenerDocumentBtnListener = ((mDocumentBtnClickListener == null) ? (mDocumentBtnClickListener = new OnClickListenerImpl1()) : mDocumentBtnClickListener).setValue(documentBtnListener);
        }
        if (((dirtyFlags & 0xa0L) != 0) && (fabListener != null)) {
                // read fabListener == null ? null : fabListener::onClick
                androidViewViewOnClickListenerFabListener = ((mFabClickListener == null) ? (mFabClickListener = new OnClickListenerImpl4()) : mFabClickListener).setValue(fabListener);
        }
        // The fixed callback only has to be set once per full rebind, since it looks up the button
        // listener itself on every click.
        if ((dirtyFlags & 0x80L) != 0) {
            this.elementButton.setOnClickListener(mCallback);
        }
        // These view updates test the same masks as the wrapper steps above, so each view gets
        // exactly the wrapper, or null, computed for it in this pass.
        if ((dirtyFlags & 0x90L) != 0) {
            this.elementDocument.setOnClickListener(androidViewViewOnClickListenerDocumentBtnListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.elementMedia.setOnClickListener(androidViewViewOnClickListenerMediaBtnListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.elementText.setOnClickListener(androidViewViewOnClickListenerTextBtnListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.elementTwitter.setOnClickListener(androidViewViewOnClickListenerTwitterBtnListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.fab.setOnClickListener(androidViewViewOnClickListenerFabListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // buttonBtnListener != null
        boolean buttonBtnListenerJavaLangObjectNull = false;
        // buttonBtnListener
        android.view.View.OnClickListener buttonBtnListener = mButtonBtnListener;



        // sourceId is not checked because mCallback, id 1, is the only callback; with no button
        // listener set, the click is ignored.
        buttonBtnListenerJavaLangObjectNull = (buttonBtnListener) != (null);
        if (buttonBtnListenerJavaLangObjectNull) {
            buttonBtnListener.onClick(callbackArg_0);
        }
    }
    /**
     * Inflates through DataBindingUtil with the default binding component, attaching to root only
     * when asked.
     */
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditEventAdvancedDescriptionBinding) DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.activity_edit_event_advanced_description, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which checks its tag before
        // building the binding.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_edit_event_advanced_description, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, including one
        // with a null tag, makes bind throw.
        if (!"layout/activity_edit_event_advanced_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEventAdvancedDescriptionBinding(bindingComponent, view);
    }

    /**
     * Wraps a listener so the same object can stay on the fab across rebinds while its target
     * changes; the other four Impl classes repeat this for their own views.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl4 setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets callers pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null target; within this class setValue is only called after a null
            // check, so an installed wrapper always has one.
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl3 setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl2 setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): textBtnListener
        flag 1 (0x2L): mediaBtnListener
        flag 2 (0x4L): twitterBtnListener
        flag 3 (0x8L): buttonBtnListener
        flag 4 (0x10L): documentBtnListener
        flag 5 (0x20L): fabListener
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
