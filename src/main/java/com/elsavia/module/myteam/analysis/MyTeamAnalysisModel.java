/*
 * Empty model for the analysis screen; it adds no data access methods.
 */
package com.elsavia.module.myteam.analysis;

public class MyTeamAnalysisModel implements MyTeamAnalysisContract.Model {

}
