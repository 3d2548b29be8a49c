/*
 * Empty implementation of the B2C conversation contract model; it holds no state and makes no
 * requests.
 */
package com.elsavia.module.model.home;

import com.elsavia.module.contract.home.ConversationB2CContract;

public class ConversationB2CModel implements ConversationB2CContract.Model {
}
