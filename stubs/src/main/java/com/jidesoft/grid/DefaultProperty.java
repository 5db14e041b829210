/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.DefaultProperty, which no registry
 * serves. Written for this project from its callers.
 */
package com.jidesoft.grid;

/**
 * One row of a property table: a named value with its type, category and description.
 */
public class DefaultProperty {

    private String name;
    private String category;
    private String description;
    private Class type;
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Class getType() {
        return type;
    }

    public void setType(Class type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
