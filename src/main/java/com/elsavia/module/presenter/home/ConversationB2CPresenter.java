/*
 * Declares a presenter that adds no members to ConversationB2CContract.Presenter and relies only
 * on what it inherits.
 */
package com.elsavia.module.presenter.home;

import com.elsavia.module.contract.home.ConversationB2CContract;

public class ConversationB2CPresenter extends ConversationB2CContract.Presenter {
}
