/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.app.youqu.view.activity.meiqia;

public class CustomizedMQConversationActivity {
}
