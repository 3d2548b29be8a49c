/*
 * Empty presenter for the analysis screen; no requests go through it.
 */
package com.elsavia.module.myteam.analysis;

public class MyTeamAnalysisPresenter extends MyTeamAnalysisContract.Presenter {

}
