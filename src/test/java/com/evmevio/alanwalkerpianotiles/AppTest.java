/*
 * Checks under Robolectric that the generated R class, resources and manifest agree with one
 * another. Each test reads the same application Context and asserts one link: R ids map back to
 * their resource type and name, a layout inflates with the os_ views, a styleable reads
 * attributes, a signature permission is declared and requested, and the launcher activity starts
 * with the expected title and theme.
 */
package com.evmevio.alanwalkerpianotiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric's application; every test reaches resources and the package manager through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRResolvesToItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold int arrays and attribute indexes, not resource ids, so getInt
            // or name lookup would fail on them.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Resource names may contain dots that R fields turn into underscores, so an entry
                // "a.b" must match field a_b.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void layoutInflatesWithTheViewsThatRNames() throws Exception {
        View layout = LayoutInflater.from(context).inflate(R.layout.onesignal_bgimage_notif_layout, null);
        for (Field field : R.id.class.getFields()) {
            // Only ids whose names start with os_ must be found; the field name labels a failing
            // assertion.
            if (field.getName().startsWith("os_")) assertNotNull(field.getName(), layout.findViewById(field.getInt(null)));
        }
    }

    @Test
    public void styleableReadsAStringAndAnEnum() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.scopeUris, "email")
                .addAttribute(R.attr.colorScheme, "light")
                .build();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        assertEquals("email", array.getString(R.styleable.SignInButton_scopeUris));
        // colorScheme is an enum attribute where "light" maps to 1; the default -1 would show the
        // attribute was not read.
        assertEquals(1, array.getInt(R.styleable.SignInButton_colorScheme, -1));
        array.recycle();
    }

    @Test
    public void manifestDeclaresAndRequestsThePermission() throws Exception {
        PackageManager pm = context.getPackageManager();
        PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        // Without GET_PERMISSIONS requestedPermissions is null and Arrays.asList below would
        // throw.
        String[] requested = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void launchIntentStartsThePlayerActivity() throws Exception {
        // Gives null when no activity has a MAIN/LAUNCHER filter, failing the test at
        // getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        // theme is the activity's own manifest theme id, 0 when none is declared.
        assertEquals(R.style.UnityThemeSelector, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    }
}
