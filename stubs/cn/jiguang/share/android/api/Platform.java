/* Stand-in for JShare's Platform (cn.jiguang.share.android.api.Platform): the platform a share answer is about. */
package cn.jiguang.share.android.api;

public class Platform {
}
