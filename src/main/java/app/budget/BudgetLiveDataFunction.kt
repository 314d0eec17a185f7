package app.budget

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.`Transformations$switchMap$2`
import builtins.TripleElementsSerializer
import builtins.TypeNameDescriptor
import com.lanvevan.myexpense.expense.budgets.BudgetsFragment
import com.lanvevan.myexpense.room.entity.Budget
import descriptors.ClassDescriptorBuilder
import descriptors.Descriptor
import descriptors.DescriptorBuilderAction
import descriptors.DescriptorBuilders
import descriptors.SerialKinds
import executor.AppExecutors
import serializers.PolymorphicTypeSerializer
import viewmodel.AccountLinkViewModel

/**
 * type selects the branch and the casts of value and input; every branch except 1 returns Unit.
 */
class BudgetLiveDataFunction(val type: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val callback = value as BudgetsFragment.CompanyLoader
                @Suppress("UNCHECKED_CAST") val budgetList: List<Budget?> = input as List<Budget?>
                // The list update runs on the executor, so this observer returns without waiting
                // for it.
                AppExecutors.executor.submit(com.lanvevan.myexpense.expense.budgets.BudgetListUpdater(budgetList))
            }
            // The only branch whose result is handed back to the caller.
            1 -> return `Transformations$switchMap$2`.a(value as MediatorLiveData<*>, input)
            2 -> {
                val viewModel = value as AccountLinkViewModel
                viewModel.text = input as String
            }
            3 -> {
                val serializer = value as PolymorphicTypeSerializer
                val builder = input as ClassDescriptorBuilder
                // Elements get indices in the order added: "type" is 0, "value" 1.
                ClassDescriptorBuilder.addElement(builder, "type", TypeNameDescriptor.DESCRIPTOR)
                // For a base class named Foo the element's serial name is
                // "kotlinx.serialization.Polymorphic<Foo>".
                ClassDescriptorBuilder.addElement(builder, "value",
                        DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.className() + ">",
                                SerialKinds.Contextual.INSTANCE, arrayOf<Descriptor>(), DescriptorBuilderAction()))
            }
            else -> {
                val serializer = value as TripleElementsSerializer
                val builder = input as ClassDescriptorBuilder
                // Added in order, so first, second and third take indices 0, 1 and 2.
                ClassDescriptorBuilder.addElement(builder, "first", serializer.first.descriptor)
                ClassDescriptorBuilder.addElement(builder, "second", serializer.second.descriptor)
                ClassDescriptorBuilder.addElement(builder, "third", serializer.third.descriptor)
            }
        }
        return Unit
    }
}
