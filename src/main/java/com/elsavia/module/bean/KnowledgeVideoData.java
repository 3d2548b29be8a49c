/*
 * Exposes a public list of KnowledgeVideo items with no accessor methods.
 */
package com.elsavia.module.bean;

import java.util.List;

public class KnowledgeVideoData {

    public List<KnowledgeVideo> data;
}
