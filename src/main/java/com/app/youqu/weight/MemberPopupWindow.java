/*
 * Declares an empty class with no fields or methods.
 */
package com.app.youqu.weight;

public class MemberPopupWindow {
}
