package com.cyrivik.common.fragment.toolbar.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrivik.R;
import com.cyrivik.common.ui.wrapper.ContentViewWrapper;
import com.cyrivik.common.ui.wrapper.ContentViewWrapperType;
import com.cyrivik.common.ui.wrapper.factory.ContentViewWrapperFactoryKt;

/**
 * Fragment whose content layout is wrapped in the toolbar layout. The wrapper makes that toolbar
 * the activity's support action bar, so the fragment's options menu shows on it.
 */
public abstract class ToolbarFragment extends Fragment {

    @Nullable
    private String toolbarTitle;

    @LayoutRes
    public abstract int getContentLayoutResId();

    /**
     * Builds the fragment's view with the given wrapper. Override to bind the content, e.g. through
     * wrapContentViewWithDatabinding.
     */
    @Nullable
    public View getWrappedView(@NonNull ContentViewWrapper contentViewWrapper) {
        // The host must be an AppCompatActivity, or this cast throws. requireActivity also throws
        // when the fragment is not attached.
        return contentViewWrapper.wrapContentView((AppCompatActivity) requireActivity(), getContentLayoutResId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater and container are not used. The wrapper builds the view from the activity
        // instead.
        return getWrappedView(ContentViewWrapperFactoryKt.getContentWrapper(ContentViewWrapperType.TOOLBAR));
    }

    /**
     * A title set before the view exists is shown once it does.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (toolbarTitle != null) {
            // A title set before the view existed was only stored in the field. getView is
            // non-null now, so the title can reach the toolbar.
            setToolbarTitle(toolbarTitle);
        }
    }

    @Nullable
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(@Nullable String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        View view = getView();
        // Before the view is created or after it is destroyed, getView is null. Then only the
        // field changes, and onViewCreated applies it later.
        Toolbar toolbar = view == null ? null : view.<Toolbar>findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(toolbarTitle);
        }
    }
}
