/*
 * An empty final class with no state; MyTeamEmptyProvider builds its instances.
 */
package com.jaldavex.feature.myteam.ui;

public final class MyTeamEmpty {

}
