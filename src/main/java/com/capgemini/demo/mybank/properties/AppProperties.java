/*
 * Binds configuration keys under the app prefix, though it declares no fields.
 */
package com.capgemini.demo.mybank.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties("app")
public class AppProperties {
}
