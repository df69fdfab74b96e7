/*
 * Calls the app's login endpoint through Http.request() against the BackendServer that the Backend
 * rule starts for each test, and parses the raw JSON body with fastjson into UserModle. One test
 * checks the session fields of a seeded account. The other checks that a wrong password comes back
 * as error 1 with a message, not as an HTTP failure.
 */
package com.qualalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.qualalix.http.Http;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own Http and APIService against the backend stand-in: login, parsed into UserModle. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * execute() runs the call on the test thread, so no looper has to run. body().string() reads
     * the whole answer at once, and fastjson maps it onto UserModle.
     */
    private UserModle login(String tel, String pwd) throws Exception {
        return JSON.parseObject(Http.request().login(tel, pwd).execute().body().string(), UserModle.class);
    }

    @Test
    public void seededUserLogsIn() throws Exception {
        UserModle user = login("13800000001", "123456");
        assertEquals(0, user.getData().getError());
        assertEquals("u1", user.getData().getData().getUid());
        assertEquals(1, user.getData().getData().getType());
        assertEquals(1, user.getData().getData().getUuID());
        assertFalse(user.getData().getData().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithMessage() throws Exception {
        UserModle user = login("13800000001", "wrong");
        assertEquals(1, user.getData().getError());
        assertEquals("密码错误", user.getData().getMessage());
    }
}
