/*
 * Dagger component that builds its graph from AppModule and DependencyModule and fills the
 * injected members of a DefaultApplication.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.di.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.di.DependencyModule;

import dagger.Component;

@Component(modules = {AppModule.class, DependencyModule.class})
public interface AppComponent {

  // Must be called once the application exists, before anything reads the injected fields.
  void inject(DefaultApplication application);
}
