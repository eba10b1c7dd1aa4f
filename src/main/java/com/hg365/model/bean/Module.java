/*
 * Plain public-field holder for an id, name, icon and class name.
 */
package com.hg365.model.bean;

public class Module {
  public String id;
  public String name;
  public String icon;
  public String className;
}
