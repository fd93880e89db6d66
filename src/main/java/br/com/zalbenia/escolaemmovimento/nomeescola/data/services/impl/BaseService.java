/*
 * Common abstract base of the service implementations; declares no members.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public abstract class BaseService {}
