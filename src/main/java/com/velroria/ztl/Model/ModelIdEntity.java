package com.velroria.ztl.Model;

/**
 * Element type of the presenter's editorIDList and editorSelect lists, which nothing fills.
 */
public class ModelIdEntity {
}
