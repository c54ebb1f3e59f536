/*
 * Checks that UserSession stores a user id and a per-user token, and that saving null clears both.
 * After clearing, the token reads back as an empty string rather than null. The test runs under
 * the plain Robolectric runner instead of AppTest.
 */
package cc.velledex.android.yiqugou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.velledex.android.yiqugou.common.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void keepsTheUserAndHisTokenUntilCleared() {
        assertNull(UserSession.getUserId());
        UserSession.saveUserId(42L);
        UserSession.saveToken("token-42", 42L);
        assertEquals(Long.valueOf(42L), UserSession.getUserId());
        assertEquals("token-42", UserSession.getToken(42L));

        UserSession.saveUserId(null);
        UserSession.saveToken(null, null);
        assertNull(UserSession.getUserId());
        assertEquals("", UserSession.getToken(null));
    }
}
