/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.android.bastillepost;

public final class App_ComponentTreeDeps {

}
