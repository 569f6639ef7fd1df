/*
 * Pairs a code with a name; both may be null and default to null.
 */
package cn.garberio.haobei.pojo

data class CitysItem(

	val Code : String ?= null,

	val Name : String ?= null
);
