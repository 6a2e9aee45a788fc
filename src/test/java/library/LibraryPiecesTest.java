/*
 * Robolectric tests that drive each general piece directly and pin its observable behaviour. The
 * pieces are state flow versions, ring buffer copying, lazy initialization, failed Results,
 * permission result parsing, task continuations, an intent service's timeout warning, side sheet
 * state, the main handler, the radio button's tint and a constraint helper. Every test builds its
 * own objects.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.activityresult.ActivityResultParseContract;
import app.activityresult.RequestMultiplePermissionsContract;
import app.constraint.helper.VisibilityElevationHelper;
import app.names.ClassNames;
import app.state.ReadOnlyStateWrapper;
import app.state.RingBuffer;
import app.state.StateFlowImpl;
import app.ui.MainHandler;
import c3.Continuation;
import c3.RuntimeExecutionException;
import c3.h_2;
import c3.j_2;
import c3.k_2;
import c3.t_2;
import c4.d_2;
import c5.Result;
import c5.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import material.radio.MaterialRadioButton;
import o4.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import winds.velnetro.R;

/** The general pieces of the first commit that no screen calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void stateFlowKeepsNullAsMarkerSkipsEqualValuesAndStepsVersion() {
        StateFlowImpl<Object> state = new StateFlowImpl<>("start");
        ReadOnlyStateWrapper<Object> readOnly = new ReadOnlyStateWrapper<>(state);
        ArrayList<String> first = new ArrayList<>(List.of("a"));
        state.setValue(first);
        // A changed value moves version up by two, so one change from the start leaves it at 2.
        assertEquals(2, state.version);
        assertSame(first, readOnly.getValue());
        // An equal but distinct list counts as no change: version stays at 2 and the first list is
        // still held, so equality decides, not identity.
        state.setValue(new ArrayList<>(List.of("a")));
        assertEquals(2, state.version);
        assertSame(first, readOnly.getValue());
        // null is a real value: it is stored, read back as null through the wrapper, and moves
        // version on to 4.
        state.setValue(null);
        assertNull(readOnly.getValue());
        assertEquals(4, state.version);
        // Setting null again equals the current value, so version stays at 4.
        state.setValue(null);
        assertEquals(4, state.version);
        state.version = 5; // another update in progress: only bumped by two
        state.setValue(first);
        assertEquals(7, state.version);
        assertSame(first, state.getValue());
    }

    @Test
    public void ringBufferCopiesWithWrapAroundAndRefusesNonPositiveSizes() {
        // Three items are copied, starting at consumerIndex 6. Old slots 6&3=2, 3 and 8&3=0 hold
        // c, d and a, and they land at 6&7=6, 7 and 8&7=0 in the new array of eight. b, at index
        // 9, is past the count and is not copied.
        RingBuffer<Object> ring = new RingBuffer<>(4, 4, 0);
        ring.producerIndex = 10;
        ring.consumerIndex = 6;
        Object[] copy = ring.ensureBufferCapacity(3, 8, new Object[] {"a", "b", "c", "d"});
        assertArrayEquals(new Object[] {"a", null, null, null, null, null, "c", "d"}, copy);
        // The grown array replaces buffer itself, not only the returned value.
        assertSame(copy, ring.buffer);
        // With no old array, the result is an empty array of the new size.
        assertArrayEquals(new Object[2], ring.ensureBufferCapacity(3, 2, null));
        // A new size of 0 or below throws IllegalStateException; Integer.MIN_VALUE checks the same
        // rule at the lowest int.
        assertThrows(IllegalStateException.class, () -> ring.ensureBufferCapacity(1, 0, new Object[1]));
        assertThrows(IllegalStateException.class, () -> ring.ensureBufferCapacity(1, Integer.MIN_VALUE, null));
    }

    @Test
    public void lazyRunsItsInitializerOnceAndCachesNull() {
        int[] calls = {0};
        SynchronizedLazyImpl<Object> lazy = new SynchronizedLazyImpl<>((Function0<Object>) () -> {
            calls[0]++;
            return null;
        });
        // Before the first read, toString reports the value as not initialized and the initializer
        // has not run.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls[0]);
        // Two reads run the initializer only once, even though it returns null, so null is cached
        // rather than treated as not yet set.
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(1, calls[0]);
        assertEquals("null", lazy.toString());
        // The initializer reference is cleared after use, so nothing it captured stays reachable
        // through the lazy.
        assertNull(lazy.initializer);
    }

    @Test
    public void resultFailuresAndUncheckedException() {
        IOException cause = new IOException("x");
        Object failure = new Result.Failure(cause);
        // The cause is returned only for a Failure wrapper; a null result or a bare exception
        // given as the result both give null.
        assertSame(cause, Result.exceptionOrNull(failure));
        assertNull(Result.exceptionOrNull(null));
        assertNull(Result.exceptionOrNull(cause));
        // Equality and hashCode follow the wrapped exception. A second IOException with the same
        // message is a different object, so the two failures are not equal.
        assertEquals(new Result.Failure(cause), failure);
        assertEquals(cause.hashCode(), failure.hashCode());
        assertNotEquals(new Result.Failure(new IOException("x")), failure);
        assertEquals("Failure(java.io.IOException: x)", failure.toString());
        // A null cause is refused at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new Result.Failure(null));
        // The test only checks that the message and cause passed in come back unchanged.
        RuntimeException unchecked = new c5.a_2("m", cause);
        assertEquals("m", unchecked.getMessage());
        assertSame(cause, unchecked.getCause());
    }

    @Test
    public void permissionsContractPairsNamesWithGrants() {
        RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract();
        Intent intent = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {"a", null, "b", "c"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put("a", true);
        expected.put("b", false);
        // Null names are dropped before pairing, so a takes grant 0 (true) and b takes -1 (false).
        // c has no grant left and is left out. The -1 result code is Activity.RESULT_OK.
        assertEquals(expected, contract.A(intent, -1));
        // Result code 0, a null intent and an intent without the extras each give an empty map.
        assertEquals(Collections.emptyMap(), contract.A(intent, 0));
        assertEquals(Collections.emptyMap(), contract.A(null, -1));
        assertEquals(Collections.emptyMap(), contract.A(new Intent(), -1));

        // The parse contract keeps the intent and the result code as they are, here 7, even for a
        // code other than -1.
        androidx.activity.result.a_2 raw = (androidx.activity.result.a_2) new ActivityResultParseContract().A(intent, 7);
        assertSame(intent, raw.getData());
        assertEquals(7, raw.getResultCode());
    }

    @Test
    public void continuationBranchPassesResultUnwrapsFailureAndCancels() {
        Continuation<Object, Object> appendBang = task -> task.g() + "!";
        t_2<Object> done = new t_2<>();
        done.n("v");
        t_2<Object> target = new t_2<>();
        new k_2(new j_2(h_2.a, appendBang, target, 0), done, 0).run();
        // With a completed source, the continuation's return value becomes target's result: v plus
        // ! gives v!.
        assertEquals("v!", target.g());

        IOException io = new IOException("io");
        t_2<Object> failed = new t_2<>();
        failed.m(io);
        target = new t_2<>();
        new k_2(new j_2(h_2.a, appendBang, target, 0), failed, 0).run();
        // appendBang reads a failed source, and target ends with the original IOException rather
        // than an exception wrapping it.
        assertSame(io, target.getException());

        RuntimeExecutionException wrapper = new RuntimeExecutionException(new AssertionError());
        Continuation<Object, Object> throwing = task -> {
            throw wrapper;
        };
        target = new t_2<>();
        new k_2(new j_2(h_2.a, throwing, target, 0), done, 0).run();
        // When the continuation itself throws the wrapper, target gets that exact wrapper and not
        // its cause, unlike the failed-source case above.
        assertSame(wrapper, target.getException());

        t_2<Object> canceled = new t_2<>();
        canceled.o();
        target = new t_2<>();
        new k_2(new j_2(h_2.a, throwing, target, 0), canceled, 0).run();
        // A cancelled source leaves target cancelled.
        assertTrue(target.i());
    }

    @Test
    public void successContinuationBranchChainsTheNextTask() {
        t_2<Object> next = new t_2<>();
        Object[] seen = {null};
        y1.g_2 onSuccess = result -> {
            seen[0] = result;
            return next;
        };
        t_2<Object> done = new t_2<>();
        done.n("v");
        t_2<Object> target = new t_2<>();
        new k_2(new j_2(h_2.a, onSuccess, target, 2), done, 2).run();
        // The success callback receives the source's result v, and target stays incomplete until
        // the task the callback returned completes; target then takes that task's result, w.
        assertEquals("v", seen[0]);
        assertFalse(target.isComplete());
        next.n("w");
        assertEquals("w", target.g());

        IOException io = new IOException("io");
        t_2<Object> failed = new t_2<>();
        failed.m(io);
        target = new t_2<>();
        new k_2(new j_2(h_2.a, onSuccess, target, 2), failed, 2).run();
        // A failed source passes its exact exception on to target, and a cancelled source leaves
        // target cancelled, as in the branch above.
        assertSame(io, target.getException());

        t_2<Object> canceled = new t_2<>();
        canceled.o();
        target = new t_2<>();
        new k_2(new j_2(h_2.a, onSuccess, target, 2), canceled, 2).run();
        assertTrue(target.i());
    }

    @Test
    public void intentServiceBranchWarnsAndFinishes() {
        x_2 service = new x_2();
        // Running this branch with an intent whose action is act logs a warning that names the
        // action. The test also requires service.b to report complete afterwards.
        new k_2(service, new Intent("act")).run();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("EnhancedIntentService").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("Service took too long to process intent: act App may get closed.", item.msg);
        assertTrue(service.b.isComplete());
    }

    @Test
    public void sideSheetStateIsSetOrPostedWhileItsParentLaysOut() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        // State 1 is dragging and cannot be set from outside, as the message states; 2 is refused
        // with the same exception type.
        IllegalArgumentException dragging = assertThrows(IllegalArgumentException.class, () -> new d_2(sheet, 1).a(null));
        assertEquals("STATE_DRAGGING should not be set externally.", dragging.getMessage());
        assertThrows(IllegalArgumentException.class, () -> new d_2(sheet, 2).a(null));
        // With no view reference set yet, the state is stored at once and a returns true.
        assertTrue(new d_2(sheet, 5).a(null));
        assertEquals(5, sheet.getState());

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view);
        sheet.n = new WeakReference<>(view);
        parent.requestLayout();
        assertTrue(new d_2(sheet, 4).a(view)); // not attached: set at once
        assertEquals(4, sheet.getState());
        activity.setContentView(parent);
        parent.requestLayout();
        // Once the parent is attached with a layout pending, the change is posted instead: the
        // state stays 4 until the main looper runs, and then it becomes 3.
        assertTrue(new d_2(sheet, 3).a(view));
        assertEquals(4, sheet.getState());
        ShadowLooper.idleMainLooper();
        assertEquals(3, sheet.getState());
    }

    @Test
    public void mainHandlerIsAsyncAndClassNamesAreKept() {
        Handler handler = MainHandler.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        // Messages sent through this handler are marked asynchronous, so sync barriers do not hold
        // them back.
        assertTrue(message.isAsynchronous());
        ShadowLooper.idleMainLooper();
        // Both class names are pinned as exact strings; the test fails if either constant changes.
        assertEquals("v4.ContinuationBase", ClassNames.continuationBaseName);
        assertEquals("v4.TraceRecovery", ClassNames.traceRecoveryName);
    }

    @Test
    public void radioButtonTakesThemeColoursOnlyWithoutExplicitTint() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Context themed = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light_NoActionBar);
        MaterialRadioButton themeColours = new MaterialRadioButton(themed,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        MaterialRadioButton explicit = new MaterialRadioButton(themed, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#ffff0000").build());
        // Before it is attached, the button has no tint even though useMaterialThemeColors is set.
        assertNull(CompoundButtonCompat.getButtonTintList(themeColours));
        FrameLayout root = new FrameLayout(themed);
        root.addView(themeColours);
        root.addView(explicit);
        activity.setContentView(root);

        // Once attached, checked and enabled use colorControlActivated, and enabled but unchecked
        // uses colorOnSurface layered on colorSurface at 0.54.
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(themeColours);
        int surface = MaterialColors.getColor(themeColours, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(themeColours, R.attr.colorOnSurface);
        assertEquals(MaterialColors.getColor(themeColours, R.attr.colorControlActivated),
                tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f),
                tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        // An explicit buttonTint takes precedence: that button keeps the colour it was given.
        assertEquals(0xffff0000, CompoundButtonCompat.getButtonTintList(explicit).getDefaultColor());
        // Turning the flag off removes the theme tint, leaving none again.
        themeColours.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(themeColours));
    }

    @Test
    public void visibilityElevationHelperAppliesItsXmlFlagsToReferencedViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConstraintLayout layout = new ConstraintLayout(activity);
        View one = addChild(layout, activity);
        View two = addChild(layout, activity);
        // one starts at translationZ 2, so the helper's 4px elevation is added to it, giving 6.
        one.setTranslationZ(2f);
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "invisible").addAttribute(android.R.attr.elevation, "4px").build();
        VisibilityElevationHelper helper = new VisibilityElevationHelper(activity, both) {};
        helper.setReferencedIds(new int[] {one.getId(), two.getId()});
        layout.addView(helper);
        activity.setContentView(layout);
        assertEquals(View.INVISIBLE, one.getVisibility());
        assertEquals(View.INVISIBLE, two.getVisibility());
        assertEquals(6f, one.getTranslationZ(), 0.001f);
        // Later visibility changes on the helper are passed on to the referenced views.
        helper.setVisibility(View.GONE);
        assertEquals(View.GONE, two.getVisibility());

        ConstraintLayout other = new ConstraintLayout(activity);
        View three = addChild(other, activity);
        VisibilityElevationHelper visibilityOnly = new VisibilityElevationHelper(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "invisible").build()) {};
        // Elevation set in code rather than in the XML attributes is not applied: three keeps
        // translationZ 0 while its visibility still follows the XML.
        visibilityOnly.setElevation(3f);
        visibilityOnly.setReferencedIds(new int[] {three.getId()});
        other.addView(visibilityOnly);
        activity.setContentView(other);
        assertEquals(View.INVISIBLE, three.getVisibility());
        assertEquals(0f, three.getTranslationZ(), 0.001f);
    }

    /**
     * Each child gets a generated id so that setReferencedIds can point at it.
     */
    private static View addChild(ConstraintLayout layout, Context context) {
        View view = new View(context);
        view.setId(View.generateViewId());
        layout.addView(view);
        return view;
    }
}
