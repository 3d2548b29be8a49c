/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.elsavia.module.bean;

public class InsertcoustailEntity {
}
