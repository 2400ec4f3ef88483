/*
 * Calls the login and start-up models directly against StubServer, with no screen, taking the
 * first value each returned stream emits; the rule resets the seed data before each test.
 */
package com.app.youqu.model;

import com.app.youqu.StubServerRule;
import com.app.youqu.bean.LoginBean;
import com.app.youqu.bean.ReqTokenBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void registeredUserLogsIn() {
        LoginBean bean = new LoginModel().login("13800000001", "123456").blockingFirst();
        assertEquals(10000, bean.getCode());
        assertEquals("1", bean.getResultObject().getUserId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginBean bean = new LoginModel().login("13800000001", "654321").blockingFirst();
        // The wrong password still yields a bean rather than an error, so the refusal is read from
        // its code and message.
        assertEquals(20002, bean.getCode());
        assertEquals("密码错误", bean.getMessage());
    }

    @Test
    public void appStartUpAnswersRequestToken() {
        ReqTokenBean bean = new SplashModel().getReqToken().blockingFirst();
        assertEquals(10000, bean.getCode());
        // The token is checked against the server's own record, not a fixed value.
        assertTrue(StubServerRule.server().state().isReqToken(bean.getResultObject().getReqToken()));
    }
}
