// Stand-in for XUpdate (com.xuexiang.xupdate, PromptEntity), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.entity;

/** How the update prompt looks; the app reads nothing from it. */
public class PromptEntity {
}
