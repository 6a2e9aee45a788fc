/*
 * Shows the main menu. onCreateView inflates the layout and binds eight required views, and
 * onViewCreated gives each of the four buttons a click listener that receives this fragment. The
 * MenuCallback methods navigate to the options or game screen, close the app, or open the app's
 * store page. onCreate asks the host activity for user landscape orientation, and the binding
 * lives from onCreateView to onDestroyView.
 */
package winds.velnetro.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.animation.MenuCallback;

import shared.ClickState;

import databinding.FragmentMenuScreenBinding;

import app.privacy.ExitClickListener;
import app.privacy.OptionsOrSoundClickListener;
import app.privacy.PlayClickListener;
import app.privacy.RtOrPlayClickListener;

import sound.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

import winds.velnetro.R;

public final class FragmentMenuScreen extends Fragment implements MenuCallback {
    public static final int INITIAL_STATE;
    public FragmentMenuScreenBinding binding;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_menu_screen, viewGroup, false);
        // id is updated before each lookup so the exception below names the first view not found;
        // e.g. if backgroundPlay is missing, id still holds R.id.backgroundPlay when the nesting
        // falls through.
        int id = R.id.backgroundExit;
        ImageView imageView = (ImageView) m_2.k(inflate, R.id.backgroundExit);
        if (imageView != null) {
            id = R.id.backgroundOptions;
            ImageView imageView2 = (ImageView) m_2.k(inflate, R.id.backgroundOptions);
            if (imageView2 != null) {
                id = R.id.backgroundPlay;
                ImageView imageView3 = (ImageView) m_2.k(inflate, R.id.backgroundPlay);
                if (imageView3 != null) {
                    id = R.id.backgroundRt;
                    ImageView imageView4 = (ImageView) m_2.k(inflate, R.id.backgroundRt);
                    if (imageView4 != null) {
                        id = R.id.exitBtn;
                        FrameLayout frameLayout = (FrameLayout) m_2.k(inflate, R.id.exitBtn);
                        if (frameLayout != null) {
                            id = R.id.optionsBtn;
                            FrameLayout frameLayout2 = (FrameLayout) m_2.k(inflate, R.id.optionsBtn);
                            if (frameLayout2 != null) {
                                id = R.id.playBtn;
                                FrameLayout frameLayout3 = (FrameLayout) m_2.k(inflate, R.id.playBtn);
                                if (frameLayout3 != null) {
                                    id = R.id.rtBtn;
                                    FrameLayout frameLayout4 = (FrameLayout) m_2.k(inflate, R.id.rtBtn);
                                    if (frameLayout4 != null) {
                                        // The inflated root itself is cast to ConstraintLayout, so
                                        // the layout's root must be of that type.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new FragmentMenuScreenBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, frameLayout, frameLayout2, frameLayout3, frameLayout4);
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // After the binding is dropped, onViewCreated fails its non-null checks unless onCreateView
        // has run again.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // One ClickState and one SoundPlayer are created per view and passed to all four
        // listeners.
        ClickState clickState = new ClickState();
        SoundPlayer soundPlayer = new SoundPlayer(requireContext());
        FragmentMenuScreenBinding menuBinding = this.binding;
        Intrinsics.checkNotNull(menuBinding);
        menuBinding.playBtn.setOnClickListener(new PlayClickListener(soundPlayer, clickState, this));
        FragmentMenuScreenBinding menuBinding2 = this.binding;
        Intrinsics.checkNotNull(menuBinding2);
        menuBinding2.exitBtn.setOnClickListener(new ExitClickListener(soundPlayer, clickState, this));
        FragmentMenuScreenBinding menuBinding3 = this.binding;
        Intrinsics.checkNotNull(menuBinding3);
        menuBinding3.optionsBtn.setOnClickListener(new OptionsOrSoundClickListener(soundPlayer, clickState, this));
        FragmentMenuScreenBinding menuBinding4 = this.binding;
        Intrinsics.checkNotNull(menuBinding4);
        // Only this listener takes the extra 0 argument.
        menuBinding4.rtBtn.setOnClickListener(new RtOrPlayClickListener(soundPlayer, clickState, this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The orientation is requested only when getActivity() returns an activity; otherwise nothing
        // changes.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    @Override // app.animation.MenuCallback
    public final void onDismiss() {
        // A second tap, or leaving the app during the press, may have taken the menu away by now.
        if (isAdded()) ClickState.navController(this).navigate(R.id.action_fragmentMenuScreen_to_fragmentOptionsScreen);
    }

    @Override // app.animation.MenuCallback
    public final void onRestore() {
        // The activity is finished only when one is attached; System.exit then ends the process
        // either way.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        System.exit(0);
        // Runs only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override // app.animation.MenuCallback
    public final void onRevealed() {
        String packageName;
        // packageName stays null when the fragment has no activity, and then nothing is opened.
        Context context = getActivity();
        if (context != null) {
            packageName = context.getPackageName();
        } else {
            packageName = null;
        }
        if (packageName == null) {
            return;
        }
        // The market URI is tried first; if no activity handles it, the same intent is retried
        // with the web store page.
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        sb.append(packageName);
        intent.setData(Uri.parse(sb.toString()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("https://play.google.com/store/apps/details?id=");
            sb2.append(packageName);
            intent.setData(Uri.parse(sb2.toString()));
            // An ActivityNotFoundException from this second call propagates to the caller.
            startActivity(intent);
        }
    }

    @Override // app.animation.MenuCallback
    public final void onSelected() {
        // A second tap, or leaving the app during the press, may have taken the menu away by now.
        if (isAdded()) ClickState.navController(this).navigate(R.id.action_fragmentMenuScreen_to_gameScreen);
    }
}
