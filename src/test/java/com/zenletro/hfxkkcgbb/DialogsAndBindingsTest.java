/*
 * Two reflection-driven checks of the generated data binding code. The first builds each named
 * dialog's Builder with an activity, calls create, finds its binding getter by return type, and
 * asserts that the dialog's content holds exactly that binding's root and that the root maps back
 * to the binding. The second lists the Binding.java sources in the databinding package, derives
 * each layout name from the class name, inflates it, and asserts that every final View field is
 * non-null and sits inside the inflated tree, then that 21 classes were checked.
 */
package com.zenletro.hfxkkcgbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;

public class DialogsAndBindingsTest extends AppTestBase {
    /**
     * Each name completes the class name as MyDialog + name + "$Builder", the $ reaching the
     * nested Builder class, so adding a dialog means adding its suffix here.
     */
    private static final String[] DIALOGS = {"Date", "Del", "EditFenlei", "Fenlei", "Logout", "Priv", "SameD", "Time", "Zhuxiao"};

    @Test
    public void everyDialogBuilderBindsTheLayoutItShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String name : DIALOGS) {
            Class<?> builderClass = Class.forName("com.zenletro.hfxkkcgbb.myapp.mydialog.MyDialog" + name + "$Builder");
            // Each builder must have a public constructor taking a Context.
            Object builder = builderClass.getConstructor(Context.class).newInstance(activity);
            Dialog dialog = (Dialog) builderClass.getMethod("create").invoke(builder);
            Method getter = null;
            // The getter is any public get method returning a ViewDataBinding; when several match,
            // the last in getMethods order wins, and that order is not specified.
            for (Method m : builderClass.getMethods()) {
                if (m.getName().startsWith("get") && ViewDataBinding.class.isAssignableFrom(m.getReturnType())) {
                    getter = m;
                }
            }
            ViewDataBinding binding = (ViewDataBinding) getter.invoke(builder);
            assertTrue(name, getter.getReturnType().isInstance(binding));
            // android.R.id.content is the frame a dialog's content view goes into, so a single
            // child that is the binding's root shows that the dialog displays exactly this
            // binding's layout.
            ViewGroup content = dialog.findViewById(android.R.id.content);
            assertEquals(name, 1, content.getChildCount());
            assertSame(name, content.getChildAt(0), binding.getRoot());
            // getBinding returns the binding tied to the root view, which holds only when the
            // layout was inflated through data binding rather than plain inflation.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String[] files = new File("src/main/java/com/zenletro/hfxkkcgbb/databinding").list();
        int checked = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.java")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".java".length());
            Class<?> cls = Class.forName("com.zenletro.hfxkkcgbb.databinding." + name);
            // Turns the class name into the layout name: PopPersonInfoBinding loses Binding, gets
            // an underscore before each capital that follows a lower-case letter or digit, giving
            // Pop_Person_Info, and is lower-cased to pop_person_info.
            String layout = name.substring(0, name.length() - "Binding".length())
                    .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
            // getIdentifier gives 0 when there is no layout of that name, and inflating id 0 then
            // fails, so a binding without a matching layout fails here.
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, null, false);
            assertTrue(name, cls.isInstance(binding));
            for (Field field : cls.getFields()) {
                // Only final View fields count, the ones generated for views with ids; other
                // public fields are skipped.
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    // Climbs parents until it reaches the root or a parent that is not a View, as
                    // the root of an unattached inflation has none; stopping anywhere but the root
                    // means the field holds a view outside this layout.
                    while (view != binding.getRoot() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    assertSame(name + "." + field.getName() + " outside the layout", binding.getRoot(), view);
                }
            }
            checked++;
        }
        // The count equals the number of Binding.java files, so it must change whenever one is
        // added or removed.
        assertEquals(21, checked);
    }
}
