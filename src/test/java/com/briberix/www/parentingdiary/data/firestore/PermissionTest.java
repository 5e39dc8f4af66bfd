/*
 * Robolectric test that writes a Permission with Permission.data() to a Firestore document, reads
 * it back and rebuilds it with convertToObject. Only the diary level is set, so the other levels
 * read back show what new Permission(false) starts with. Removing toEmail then shows that
 * convertToObject returns null for data missing that field.
 */
package com.briberix.www.parentingdiary.data.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing: a permission written to the store and read back keeps who shares what, at which level. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void aStoredPermissionReadsBackAndOneWithoutARequiredFieldDoesNot() {
        Permission permission = new Permission(false);
        permission.setOwner("owner-uid");
        permission.setOwnerName("Mom");
        permission.setTo("grandma-uid");
        permission.setToName("Grandma");
        permission.setToEmail("grandma@example.com");
        permission.setDiary(Permission.READ_WRITE);

        DocumentReference reference = FirebaseFirestore.getInstance().document("users/owner-uid/permissions/grandma-uid");
        reference.set(permission.data());
        // Idling lets the write complete, so the get below already holds its result when getResult
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        DocumentSnapshot snapshot = reference.get().getResult();
        Map<String, Object> data = snapshot.getData();

        Permission read = Permission.Companion.convertToObject(data);
        assertNotNull(read);
        assertEquals("grandma@example.com", read.getToEmail());
        // Account READ_ONLY, growth NONE and dDay READ_WRITE were never set; they come from the
        // object built with false.
        assertEquals(Permission.READ_ONLY, read.getAccount());
        assertEquals(Permission.READ_WRITE, read.getDiary());
        assertEquals(Permission.NONE, read.getGrowth());
        assertEquals(Permission.READ_WRITE, read.getDDay());
        // A timestamp is present although the test never set one.
        assertNotNull(read.getTimestamp());

        // The same map that read back fully, now without toEmail.
        data.remove("toEmail");
        assertNull(Permission.Companion.convertToObject(data));
    }
}
